/*
 * Saved favorite entry; the tests store lists of these under Hawk key my_list, and the type string
 * picks its favorites tab.
 */
package net.renmetia.hamahang.entity;

public class Poster {
    private long id;
    private String title;
    private String type;

    public Poster(long id, String title, String type) {
        this.id = id;
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
