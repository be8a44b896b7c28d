package com.mirolio.strom.mobile.app.rriplaygo.home.fragment;

import android.os.Bundle;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;

/**
 * Curation (home/discover) page of one Menu, given as Gson JSON.
 */
public class CurationPageFragment extends BaseFragment {

    public CurationPageFragment() {
        // Required empty public constructor
    }

    /**
     * Child page inside a tab menu: the drawer and bottom navigation of the parent stay.
     */
    public static CurationPageFragment newInstance(String menuJson, boolean canShowToolbarIcon, boolean isToolbarRequired) {
        return newInstance(menuJson, canShowToolbarIcon, true, true, isToolbarRequired);
    }

    public static CurationPageFragment newInstance(String menuJson, boolean canShowToolbarIcon, boolean isDrawerRequired,
                                                   boolean showBottomNavigation, boolean isToolbarRequired) {
        CurationPageFragment fragment = new CurationPageFragment();
        Bundle args = new Bundle();
        args.putString("menu", menuJson);
        args.putBoolean("canShowToolbarIcon", canShowToolbarIcon);
        args.putBoolean("isDrawerRequired", isDrawerRequired);
        args.putBoolean("showBottomNavigation", showBottomNavigation);
        args.putBoolean("isToolbarRequired", isToolbarRequired);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("curation page");
    }
}
