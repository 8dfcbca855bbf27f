/*
 * Fetches one page of genres as GET genres?page=N, which Gson parses into Genre objects.
 */
package net.renmetia.hamahang.api;

import java.util.List;

import net.renmetia.hamahang.entity.Genre;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GenreService {
    @GET("genres")
    Call<List<Genre>> getGenres(@Query("page") int page);
}
