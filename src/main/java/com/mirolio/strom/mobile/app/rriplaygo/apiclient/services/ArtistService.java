/*
 * Retrofit interface for one artist's details and that artist's top tracks. In both calls the
 * artist id fills the {id} path segment.
 */
package com.mirolio.strom.mobile.app.rriplaygo.apiclient.services;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.DataListModel;
import com.mirolio.strom.mobile.app.rriplaygo.artist.Artist;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Artist endpoints.
 */
public interface ArtistService {

    @GET("artists/{id}")
    Call<Artist> getArtist(@Path("id") String artistId);

    /**
     * Paged by offset and limit; for example, offset 20 with limit 20 asks for items 20 to 39.
     */
    @GET("artists/{id}/top-musics")
    Call<DataListModel> getTopMusics(@Path("id") String artistId, @Query("offset") int offset,
                                     @Query("limit") int limit);
}
