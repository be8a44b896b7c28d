package com.mirolio.strom.mobile.app.rriplaygo;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;

import timber.log.Timber;

/**
 * A screen. It tells the activity what it wants around it (toolbar, logo, drawer, bottom
 * navigation, search, title); the defaults suit a screen opened over a tab. Each time it is shown
 * it records its page view.
 */
public abstract class BaseFragment extends Fragment {
    protected OpenPage openPage;
    /**
     * While true, Back goes to this fragment's onBackPressed instead of the activity's.
     */
    protected boolean isDoSomethinkOnBack = false;

    protected abstract void initOpenPage();

    @Override
    public void onResume() {
        super.onResume();
        initOpenPage();
        if (openPage != null) {
            Timber.i(openPage.toString());
        }
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public void onBackPressed() {
    }

    public void CallCallbackFinishLoadRemove() {
    }

    public void deleteSelected(int index) {
    }

    public boolean showToolbarLogo() {
        return false;
    }

    public String getFragmentTitle(Context context) {
        return null;
    }

    public boolean isDrawerRequired() {
        return false;
    }

    public boolean showBottomNavigation() {
        return false;
    }

    public boolean isToolbarRequired() {
        return true;
    }

    public boolean isMenuSearchVisible() {
        return true;
    }
}
