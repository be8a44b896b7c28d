package com.mirolio.strom.mobile.app.rriplaygo.playlist;

import android.os.Bundle;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;

/**
 * Playlist detail screen; its view is built by a PlaylistBasePresenter (PlaylistPortraitPresenter).
 */
public class PlaylistFragment extends BaseFragment {

    public PlaylistFragment() {
        // Required empty public constructor
    }

    /**
     * The page of a playlist; albums, series and programmes are playlists too.
     */
    public static PlaylistFragment newInstance(String playlistId) {
        PlaylistFragment fragment = new PlaylistFragment();
        Bundle args = new Bundle();
        args.putString("playlistId", playlistId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("playlist");
    }

    /**
     * What the presenter needs from its screen.
     */
    public interface PlaylistFragmentListener {
        PlaylistFragment getPlaylistFragment();
    }
}
