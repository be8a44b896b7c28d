package com.mirolio.strom.mobile.app.rriplaygo.playlist;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;

/**
 * Playlist detail screen; its view is built by a PlaylistBasePresenter (PlaylistPortraitPresenter).
 */
public class PlaylistFragment extends BaseFragment {

    public PlaylistFragment() {
        // Required empty public constructor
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
