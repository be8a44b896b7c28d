/*
 * Retrofit interface for what is shown about one radio: curation rows, rundown, listener requests,
 * shows, hosts and contents. Each call is keyed by the radio id in the path. getRadio wraps the
 * radio in RadioData, together with an access flag and a class room. sendRequest is the only call
 * here that posts.
 */
package com.mirolio.strom.mobile.app.rriplaygo.apiclient.services;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.classRoom.ClassRoom;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.curation.CurationPagesMetadata;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Account;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Music;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Radio;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Show;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Request;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Rundown;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Radio endpoints.
 */
public interface RadioService {

    /**
     * Each entry of option becomes one query parameter; an empty map adds none.
     */
    @GET("radios/{id}/curations")
    Call<List<CurationPagesMetadata>> getCurationPages(@Path("id") String radioId,
                                                       @QueryMap Map<String, String> option);

    @GET("radios/{id}/rundowns")
    Call<List<Rundown>> getRundown(@Path("id") String radioId);

    @GET("radios/{id}/requests")
    Call<List<Request>> getRequests(@Path("id") String radioId);

    /**
     * The request text is sent as the content form field, and the reply parses into one Request.
     */
    @FormUrlEncoded
    @POST("radios/{id}/requests")
    Call<Request> sendRequest(@Path("id") String radioId, @Field("content") String content);

    @GET("radios/{id}")
    Call<RadioData> getRadio(@Path("id") String radioId);

    @GET("radios/{id}/shows")
    Call<List<Show>> getShows(@Path("id") String radioId);

    @GET("radios/{id}/hosts")
    Call<List<Account>> getHosts(@Path("id") String radioId);

    /**
     * Paged by offset and limit; for example, offset 0 with limit 10 asks for the first ten items.
     */
    @GET("radios/{id}/contents")
    Call<List<Music>> getContents(@Path("id") String radioId, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Response shape of getRadio. Gson fills the public fields by name, and hasAccess stays false
     * when the JSON omits it.
     */
    class RadioData {
        public Radio radio;
        public boolean hasAccess;
        public ClassRoom classRoom;
    }
}
