package com.mirolio.strom.mobile.app.rriplaygo.directMessage;

import android.os.Bundle;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;

/**
 * Direct-message conversation with one user.
 */
public class DirectMessageFragment extends BaseFragment {

    public DirectMessageFragment() {
        // Required empty public constructor
    }

    /**
     * The factory name is spelled with a double c, as its callers spell it.
     */
    public static DirectMessageFragment newInstancce(String userId, boolean fromProfile, String username) {
        DirectMessageFragment fragment = new DirectMessageFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putBoolean("fromProfile", fromProfile);
        args.putString("username", username);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("direct message");
    }
}
