/*
 * Retrofit interface that returns library lists as raw Gson JsonArray values, so callers map each
 * element to their own type.
 */
package com.mirolio.strom.mobile.app.rriplaygo.apiclient.services;

import com.google.gson.JsonArray;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The library's lists.
 */
public interface LibraryService {

    // source "radio"/"user": podcasts of radios/users only
    @GET("users/{id}/favorites/{type}")
    Call<JsonArray> getFavorites(@Path("id") String userId, @Path("type") String type,
                                 @Query("source") String source, @Query("offset") int offset,
                                 @Query("limit") int limit);

    /**
     * Private rooms are paged by offset alone; no limit is sent, so the page size is left to the
     * server.
     */
    @GET("private-rooms")
    Call<JsonArray> getPrivateRooms(@Query("offset") int offset);
}
