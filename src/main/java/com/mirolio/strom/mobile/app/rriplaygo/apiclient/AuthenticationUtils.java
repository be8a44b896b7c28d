/*
 * Stores the session's token and user ids in private "session" preferences, where an empty string
 * stands for no value, so a guest is a device with no stored user id. getToken turns the stored
 * token into a Bearer value that ServiceGenerator's client attaches to requests. The feature
 * switches and app contents come from SettingUtil's app settings, not from the session.
 */
package com.mirolio.strom.mobile.app.rriplaygo.apiclient;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.apps.AppContents;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.apps.ChannelActionButton;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Account;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Session;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.AccountService;
import com.mirolio.strom.mobile.app.rriplaygo.login.LoginFragment;
import com.mirolio.strom.mobile.app.rriplaygo.setting.SettingUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The session kept on the device (token and ids of the signed-in user; none for a guest) and the
 * switches of the app settings that depend on it.
 */
public class AuthenticationUtils {
    private static final String PREFS = "session";

    private static SharedPreferences prefs(Context context) {
        // Reading through the application context lets callers pass any Context, an Activity
        // included.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveSession(Context context, Session session) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getToken right after already sees the new token.
        prefs(context).edit()
                .putString("token", session.getToken())
                .putString("userId", session.getUserId())
                .putString("appUserId", session.getAppUserId())
                .apply();
    }

    public static boolean isGuest(Context context) {
        // putString with a null value removes the key, so a session saved with a null user id also
        // reads back as a guest.
        return getLoggeInUserId(context).isEmpty();
    }

    /**
     * The signed-in user's id, empty for a guest.
     */
    public static String getLoggeInUserId(Context context) {
        return prefs(context).getString("userId", "");
    }

    public static String getLoggeInAppUserId(Context context) {
        return prefs(context).getString("appUserId", "");
    }

    /**
     * The Authorization header's value, empty for a guest.
     */
    public static String getToken(Context context) {
        String token = prefs(context).getString("token", "");
        // A stored "abc" gives "Bearer abc"; nothing stored gives "", which the client's
        // interceptor takes as a reason to send no Authorization header.
        return token.isEmpty() ? "" : "Bearer " + token;
    }

    public static void goLogin(BaseActivity activity) {
        activity.startFragment(new LoginFragment());
    }

    public static void getCurrentAccount(Context context, ResponseHelper<Account> callback) {
        // The request goes out asynchronously on the token-carrying client, and ResponseHelper
        // delivers the account or an error message on the main thread.
        ServiceGenerator.createServiceWithAuth(AccountService.class, context).getCurrentAccount().enqueue(callback);
    }

    public static boolean isShowDrawer(Context context) {
        return SettingUtil.getAppSettings().getFeatures().isShowDrawer();
    }

    public static boolean isDisableSearch(Context context) {
        return SettingUtil.getAppSettings().getFeatures().isDisableSearch();
    }

    public static boolean isEnableProfileMenu(Context context) {
        return SettingUtil.getAppSettings().getFeatures().isEnableProfileMenu();
    }

    public static AppContents getAppContents() {
        return SettingUtil.getAppSettings().getAppContents();
    }

    public static List<ChannelActionButton> getChannelActionButton() {
        return SettingUtil.getAppSettings().getChannelActionButtons();
    }

    /**
     * Query options of the curation requests: the platform, and the user for a signed-in user.
     */
    public static Map<String, String> getCurationOption(Context context) {
        Map<String, String> option = new HashMap<>();
        // A guest gets {platform=android}; a signed-in user with id "u1" gets {platform=android,
        // userId=u1}.
        option.put("platform", "android");
        if (!isGuest(context)) {
            option.put("userId", getLoggeInUserId(context));
        }
        return option;
    }
}
