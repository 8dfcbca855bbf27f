/*
 * Genre read from JSON id and title; Serializable so it can travel in an Intent extra.
 */
package net.renmetia.hamahang.entity;

import java.io.Serializable;

public class Genre implements Serializable {
    private int id;
    private String title;

    public String getTitle() {
        return title;
    }
}
