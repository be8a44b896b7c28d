/*
 * Retrofit interface for reading, creating, updating and deleting playlists. It also finds tracks
 * to add to one, from the user's favourite musics or a keyword search; both are paged by offset.
 */
package com.mirolio.strom.mobile.app.rriplaygo.apiclient.services;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Music;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Playlist;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Playlists (a saved one's body: name, caption, musicIds) and tracks to pick.
 */
public interface PlaylistService {

    @GET("playlists/{id}")
    Call<Playlist> getPlaylist(@Path("id") String id);

    /**
     * Retrofit's converter serializes the body Map, so its keys become the field names;
     * updatePlaylist sends a body of the same kind.
     */
    @POST("playlists")
    Call<Playlist> createPlaylist(@Body Map<String, Object> body);

    @PUT("playlists/{id}")
    Call<Playlist> updatePlaylist(@Path("id") String id, @Body Map<String, Object> body);

    /**
     * Returns no body: Call<Void> only tells success from failure.
     */
    @DELETE("playlists/{id}")
    Call<Void> deletePlaylist(@Path("id") String id);

    @GET("users/{id}/favorites/music")
    Call<List<Music>> getFavoriteMusics(@Path("id") String userId, @Query("offset") int offset);

    @GET("musics")
    Call<List<Music>> searchMusics(@Query("keyword") String keyword, @Query("offset") int offset);
}
