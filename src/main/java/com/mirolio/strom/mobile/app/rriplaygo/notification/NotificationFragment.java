package com.mirolio.strom.mobile.app.rriplaygo.notification;

import android.os.Bundle;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;

/**
 * The notifications list (a bottom-navigation tab).
 */
public class NotificationFragment extends BaseFragment {

    public NotificationFragment() {
        // Required empty public constructor
    }

    public static NotificationFragment newInstance(boolean canShowToolbarIcon, boolean showBottomNavigation, String title) {
        NotificationFragment fragment = new NotificationFragment();
        Bundle args = new Bundle();
        args.putBoolean("canShowToolbarIcon", canShowToolbarIcon);
        args.putBoolean("showBottomNavigation", showBottomNavigation);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("notification");
    }
}
