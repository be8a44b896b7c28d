package com.mirolio.strom.mobile.app.rriplaygo.artist;

import android.os.Bundle;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;

/**
 * The page of an artist: name and picture, top tracks, albums and similar artists.
 */
public class ArtistFragment extends BaseFragment {

    public static ArtistFragment newInstance(String artistId) {
        ArtistFragment fragment = new ArtistFragment();
        Bundle args = new Bundle();
        args.putString("artistId", artistId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("artist");
    }
}
