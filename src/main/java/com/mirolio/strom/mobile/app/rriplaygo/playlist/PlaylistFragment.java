/*
 * Hosts a playlist page in an empty FrameLayout; the presenter adds its own view once the first
 * answer arrives. The root and the presenter are made only on the first onCreateView, so a later
 * call returns the same root without fetching again. As the edit screen's target, it redraws an
 * updated playlist and passes it on to its own target.
 */
package com.mirolio.strom.mobile.app.rriplaygo.playlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Playlist;
import com.mirolio.strom.mobile.app.rriplaygo.interfaces.TargetFragmentCreatePlaylist;

/**
 * Playlist detail screen; its view is built by a PlaylistBasePresenter (PlaylistPortraitPresenter).
 */
public class PlaylistFragment extends BaseFragment implements TargetFragmentCreatePlaylist {
    private FrameLayout mRoot;
    private PlaylistBasePresenter mPresenter;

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRoot == null) {
            mRoot = new FrameLayout(inflater.getContext());
            // The listener lambda returns this fragment, which gives the presenter its context,
            // activity and arguments.
            mPresenter = new PlaylistPortraitPresenter(() -> this);
            mPresenter.getData();
        }
        return mRoot;
    }

    void setContent(View view) {
        // Called by the presenter once the first answer has built the page view.
        mRoot.addView(view);
    }

    @Override
    public boolean isToolbarRequired() {
        return false;
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("playlist");
    }

    /**
     * Shows the favourite state again, after it was changed elsewhere.
     */
    public void checkFavorite() {
        mPresenter.checkFavorite();
    }

    @Override
    public void onPlaylistCreated(Playlist playlist) {
    }

    @Override
    public void onPlaylistUpdate(Playlist playlist) {
        // Redraws first, then forwards the playlist so that the screen which opened this one can
        // update too.
        mPresenter.show(playlist);
        Fragment target = getTargetFragment();
        if (target instanceof TargetFragmentCreatePlaylist) {
            ((TargetFragmentCreatePlaylist) target).onPlaylistUpdate(playlist);
        }
    }

    /**
     * What the presenter needs from its screen.
     */
    public interface PlaylistFragmentListener {
        PlaylistFragment getPlaylistFragment();
    }
}
