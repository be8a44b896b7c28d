package com.mirolio.strom.mobile.app.rriplaygo.userprofile.fragments;

import android.os.Bundle;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;

/**
 * Followers (type 1001002) or followings (type 1001001) of a user.
 */
public class FollowingsFragment extends BaseFragment {

    public FollowingsFragment() {
        // Required empty public constructor
    }

    public static FollowingsFragment newInstance(String userId, int type) {
        FollowingsFragment fragment = new FollowingsFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("followings");
    }
}
