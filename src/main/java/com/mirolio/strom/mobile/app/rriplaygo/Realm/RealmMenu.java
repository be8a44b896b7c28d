/*
 * Maps a menu icon name from the settings to its drawable; any unmatched name, null included, gets
 * the "more" icon.
 */
package com.mirolio.strom.mobile.app.rriplaygo.Realm;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.mirolio.strom.mobile.app.rriplaygo.R;

/**
 * The icons of the menus, by the icon name the settings give.
 */
public class RealmMenu {

    public static Drawable getImageMenu(Context context, String icon) {
        int resId;
        // A null icon becomes "" before the switch, because switching on a null String throws; ""
        // then falls to the default. Matching is case-sensitive, so "Home" also gets the "more"
        // icon.
        switch (icon == null ? "" : icon) {
            case "home":
                resId = R.drawable.ic_menu_home;
                break;
            case "search":
                resId = R.drawable.ic_menu_search;
                break;
            case "library":
                resId = R.drawable.ic_menu_library;
                break;
            case "social":
                resId = R.drawable.ic_menu_social;
                break;
            case "notification":
                resId = R.drawable.ic_menu_notification;
                break;
            case "profile":
                resId = R.drawable.ic_menu_profile;
                break;
            default:
                resId = R.drawable.ic_menu_more;
        }
        return ContextCompat.getDrawable(context, resId);
    }
}
