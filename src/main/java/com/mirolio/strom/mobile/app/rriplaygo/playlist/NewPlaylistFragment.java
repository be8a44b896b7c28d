package com.mirolio.strom.mobile.app.rriplaygo.playlist;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;

/**
 * Creates a playlist: name, caption and the tracks picked in the select-content screen.
 */
public class NewPlaylistFragment extends BaseFragment {

    public NewPlaylistFragment() {
        // Required empty public constructor
    }

    public static NewPlaylistFragment newInstance() {
        return new NewPlaylistFragment();
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("new playlist");
    }
}
