package com.mirolio.strom.mobile.app.rriplaygo.apiclient.services;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.favorites.RadioFavorite;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Favourite and "stay tuned" subscription endpoints of radios.
 */
public interface FavoritesService {

    @GET("favorites/radios/{id}")
    Call<RadioFavorite> isRadioFavored(@Path("id") String radioId);

    @POST("favorites/radios/{id}/subscribe")
    Call<Void> subscribe(@Path("id") String radioId);

    @DELETE("favorites/radios/{id}/subscribe")
    Call<Void> unsubscribe(@Path("id") String radioId, @Query("removeFavorite") boolean removeFavorite);
}
