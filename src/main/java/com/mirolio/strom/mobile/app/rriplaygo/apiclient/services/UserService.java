/*
 * Retrofit interface for user profiles, following, direct messages, editing the signed-in account
 * and importing an RSS feed. The list calls are paged by offset alone. Form-encoded methods send
 * their text as fields, while the others carry ids in the path.
 */
package com.mirolio.strom.mobile.app.rriplaygo.apiclient.services;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Account;
import com.mirolio.strom.mobile.app.rriplaygo.directMessage.DirectMessage;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Users (accounts with stats and follow state), follows, direct messages, RSS imports.
 */
public interface UserService {

    @GET("users/{id}")
    Call<Account> getAccount(@Path("id") String id);

    @POST("users/{id}/follow")
    Call<Void> follow(@Path("id") String id);

    @DELETE("users/{id}/follow")
    Call<Void> unfollow(@Path("id") String id);

    /**
     * kind fills the path segment after the user id, so this one method serves several follow
     * lists.
     */
    @GET("users/{id}/{kind}")
    Call<List<Account>> getFollows(@Path("id") String id, @Path("kind") String kind, @Query("offset") int offset);

    @GET("messages/{userId}")
    Call<List<DirectMessage>> getMessages(@Path("userId") String userId, @Query("offset") int offset);

    @FormUrlEncoded
    @POST("messages/{userId}")
    Call<DirectMessage> sendMessage(@Path("userId") String userId, @Field("message") String message);

    @FormUrlEncoded
    @PUT("accounts/me")
    Call<Void> updateAccount(@Field("fullName") String fullName, @Field("about") String about);

    @FormUrlEncoded
    @POST("rss")
    Call<Void> importRss(@Field("url") String url);
}
