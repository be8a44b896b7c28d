package com.mirolio.strom.mobile.app.rriplaygo.apiclient.services;

import com.mirolio.strom.mobile.app.rriplaygo.social.adapter.SocialAdapter;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The social feed, newest first (everyone's, or one user's when userId is given), and the content
 * users create.
 */
public interface SocialService {
    @GET("social/feed")
    Call<List<SocialAdapter.Post>> getFeed(@Query("userId") String userId, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * kind: series, podcasts (with file), videos (with url) or documents (with file).
     */
    @Multipart
    @POST("social/{kind}")
    Call<Void> create(@Path("kind") String kind, @Part("title") RequestBody title, @Part("description") RequestBody description,
                      @Part("url") RequestBody url, @Part MultipartBody.Part file);
}
