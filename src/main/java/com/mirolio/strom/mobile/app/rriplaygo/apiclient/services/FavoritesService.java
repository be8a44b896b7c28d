package com.mirolio.strom.mobile.app.rriplaygo.apiclient.services;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.favorites.RadioFavorite;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The user's library (favourites of every kind: playlist, music, artist, album, radio, podcast,
 * series, program, doc) and the "stay tuned" subscriptions of radios.
 */
public interface FavoritesService {

    @GET("library/{type}/{id}")
    Call<RadioFavorite> getFavorite(@Path("type") String type, @Path("id") String id);

    @POST("library/{type}/{id}")
    Call<Void> addFavorite(@Path("type") String type, @Path("id") String id);

    @DELETE("library/{type}/{id}")
    Call<Void> removeFavorite(@Path("type") String type, @Path("id") String id);

    @GET("favorites/radios/{id}")
    Call<RadioFavorite> isRadioFavored(@Path("id") String radioId);

    @POST("favorites/radios/{id}/subscribe")
    Call<Void> subscribe(@Path("id") String radioId);

    @DELETE("favorites/radios/{id}/subscribe")
    Call<Void> unsubscribe(@Path("id") String radioId, @Query("removeFavorite") boolean removeFavorite);
}
