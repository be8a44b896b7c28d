/*
 * Retrofit interface that reads and posts a radio's chat messages. Both calls use
 * radios/{id}/chats and differ only by GET and POST.
 */
package com.mirolio.strom.mobile.app.rriplaygo.apiclient.services;

import com.mirolio.strom.mobile.app.rriplaygo.Player.PlayerFragment.ChatMessage;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * A radio's live chat.
 */
public interface ChatService {

    @GET("radios/{id}/chats")
    Call<List<ChatMessage>> getChats(@Path("id") String radioId);

    @FormUrlEncoded
    @POST("radios/{id}/chats")
    Call<ChatMessage> sendChat(@Path("id") String radioId, @Field("message") String message);
}
