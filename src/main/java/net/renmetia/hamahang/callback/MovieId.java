/*
 * Wraps one long movie id, set at construction and only read afterward.
 */
package net.renmetia.hamahang.callback;

public class MovieId {
    private long movieId;

    public MovieId(long movieId) {
        this.movieId = movieId;
    }

    public long getMovieId() {
        return movieId;
    }
}
