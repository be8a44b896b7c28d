package com.mirolio.strom.mobile.app.rriplaygo.navigationDrawer;

import android.view.View;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;

/**
 * Fills the drawer menu (R.id.drawerItems in root) with the menu entries of the settings; a tap
 * opens the entry's screen through the activity.
 */
public class DrawerMenuPresenter {
    private final View mRoot;
    private final BaseActivity mActivity;
    private final boolean mIsDrawer;

    public DrawerMenuPresenter(View root, BaseActivity activity, boolean isDrawer) {
        mRoot = root;
        mActivity = activity;
        mIsDrawer = isDrawer;
    }
}
