package com.mirolio.strom.mobile.app.rriplaygo.userprofile.fragments;

import android.os.Bundle;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Account;

/**
 * User profile screen; its view is built by a BaseUserProfilePresenter (UserProfilePresenter).
 */
public class UserProfileFragment extends BaseFragment {

    public UserProfileFragment() {
        // Required empty public constructor
    }

    public static UserProfileFragment newInstance(String userId) {
        return newInstance(userId, true);
    }

    public static UserProfileFragment newInstance(String userId, boolean showBackButton) {
        UserProfileFragment fragment = new UserProfileFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putBoolean("showBackButton", showBackButton);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("user profile");
    }

    /**
     * What the presenter needs from the screen.
     */
    public interface UserProfileListener {
        Account getAccount();

        void reloadAccount();

        BaseActivity getBaseActivity();

        void onFollowClick();
    }
}
