package com.mirolio.strom.mobile.app.rriplaygo.apiclient.services;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The signed-in user's notifications, newest first, and how many are unread.
 */
public interface NotificationService {

    @GET("notifications")
    Call<List<Notification>> getNotifications();

    @GET("notifications/unread")
    Call<Unread> getUnreadCount();

    class Notification {
        public String text;
        public String date;
    }

    class Unread {
        public int count;
    }
}
