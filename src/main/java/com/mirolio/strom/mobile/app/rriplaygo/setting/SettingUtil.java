/*
 * Stores AppSettings as one Gson JSON string in private shared preferences and parses it back on
 * reads. getAppSettings compares the stored string with the last one it parsed, so repeated reads
 * return the same object until save writes a different string. save uses apply, which updates the
 * in-memory preferences at once, so the next getAppSettings already sees the new copy. The getters
 * of the nested classes replace a missing part with a new default object or empty list.
 */
package com.mirolio.strom.mobile.app.rriplaygo.setting;

import android.content.Context;

import com.google.gson.Gson;
import com.mirolio.strom.mobile.app.rriplaygo.SvaraApplication;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.apps.AppContents;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.apps.ChannelActionButton;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Menu;

import java.util.ArrayList;
import java.util.List;

/**
 * The app settings as the API last gave them (menus, features, naming, contents, channel action
 * buttons, radio profile layout), kept on the device so the app starts with the last copy.
 */
public class SettingUtil {
    private static final String PREFS = "app_settings";
    private static final String KEY = "settings";
    /**
     * The JSON behind appSettings; both are updated together inside the synchronized
     * getAppSettings.
     */
    private static String cachedJson;
    private static AppSettings appSettings = new AppSettings();

    /**
     * The stored copy, read again only when it changed.
     */
    public static synchronized AppSettings getAppSettings() {
        String json = SvaraApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY, null);
        if (json == null) {
            return new AppSettings();
        }
        if (!json.equals(cachedJson)) {
            appSettings = new Gson().fromJson(json, AppSettings.class);
            cachedJson = json;
        }
        return appSettings;
    }

    public static void save(Context context, AppSettings settings) {
        // The whole object is written as one value; nothing is merged with the previous copy.
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY, new Gson().toJson(settings)).apply();
    }

    public static List<Menu> getMenu(Context context) {
        return getAppSettings().getMenus();
    }

    public static class AppSettings {
        private List<Menu> menus;
        private Features features;
        private Naming naming;
        private AppContents appContents;
        private List<ChannelActionButton> channelActionButtons;
        /**
         * Gson builds the object through its no-argument constructor and sets only the fields
         * found, so a JSON without radioProfileLayout keeps 3.
         */
        private int radioProfileLayout = 3;

        public List<Menu> getMenus() {
            // A missing list gives a new empty list on each call, so adding to it changes nothing
            // stored.
            return menus == null ? new ArrayList<>() : menus;
        }

        public Features getFeatures() {
            return features == null ? new Features() : features;
        }

        public Naming getNaming() {
            return naming == null ? new Naming() : naming;
        }

        public AppContents getAppContents() {
            return appContents == null ? new AppContents() : appContents;
        }

        public List<ChannelActionButton> getChannelActionButtons() {
            return channelActionButtons == null ? new ArrayList<>() : channelActionButtons;
        }

        /**
         * 3 or 4: which radio profile layout the app shows.
         */
        public int getRadioProfileLayout() {
            return radioProfileLayout;
        }
    }

    public static class Features {
        /**
         * Each flag is false when the JSON lacks it.
         */
        private boolean enableShadowTabMenu;
        private boolean allowUserToCreateContent;
        private boolean allowUserToCreatePlaylist;
        private boolean allowUserToCreateSeries;
        private boolean showDrawer;
        private boolean disableSearch;
        private boolean enableProfileMenu;

        public boolean isEnableShadowTabMenu() {
            return enableShadowTabMenu;
        }

        public boolean isAllowUserToCreateContent() {
            return allowUserToCreateContent;
        }

        public boolean isAllowUserToCreatePlaylist() {
            return allowUserToCreatePlaylist;
        }

        public boolean isAllowUserToCreateSeries() {
            return allowUserToCreateSeries;
        }

        public boolean isShowDrawer() {
            return showDrawer;
        }

        public boolean isDisableSearch() {
            return disableSearch;
        }

        public boolean isEnableProfileMenu() {
            return enableProfileMenu;
        }
    }

    public static class Naming {
        private RadioPage radioPage;

        public RadioPage getRadioPage() {
            return radioPage == null ? new RadioPage() : radioPage;
        }
    }

    public static class RadioPage {
        /**
         * These defaults stay when the radioPage object lacks the matching keys.
         */
        private String stayTune = "Stay Tune";
        private String stayTuned = "Stay Tuned";

        public String getStayTune() {
            return stayTune;
        }

        public String getStayTuned() {
            return stayTuned;
        }
    }
}
