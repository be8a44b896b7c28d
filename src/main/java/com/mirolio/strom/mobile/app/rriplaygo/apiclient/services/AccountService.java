/*
 * Retrofit interface for signing in, reading the current account and reading app settings. login
 * posts the username and password as form fields and returns a Session carrying the token. The two
 * GETs take no parameters.
 */
package com.mirolio.strom.mobile.app.rriplaygo.apiclient.services;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Account;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Session;
import com.mirolio.strom.mobile.app.rriplaygo.setting.SettingUtil;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Signing in, the signed-in account and the app settings.
 */
public interface AccountService {
    @FormUrlEncoded
    @POST("auth/login")
    Call<Session> login(@Field("username") String username, @Field("password") String password);

    @GET("accounts/me")
    Call<Account> getCurrentAccount();

    @GET("apps/settings")
    Call<SettingUtil.AppSettings> getSettings();
}
