package com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity;

/**
 * What signing in gives: the token to send and the ids of the user and of the app user.
 */
public class Session {
    private String token;
    private String userId;
    private String appUserId;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppUserId() {
        return appUserId;
    }
}
