package com.mirolio.strom.mobile.app.rriplaygo.playlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Playlist;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base of the playlist screen presenters: holds the view, app bar, track adapter, playlist kind
 * and name and the favourite state; getData() loads the playlist and hands it to bindData().
 */
public abstract class PlaylistBasePresenter {
    protected View view;
    protected AppBarLayout appBarLayout;
    protected RecyclerView.Adapter contentAdapter;
    protected String playlistKind = "";
    protected String playlistName;
    protected boolean isFavored;

    private final PlaylistFragment.PlaylistFragmentListener frgListener;

    PlaylistBasePresenter(PlaylistFragment.PlaylistFragmentListener frgListener) {
        this.frgListener = frgListener;
    }

    public PlaylistFragment getPlaylistFragment() {
        return frgListener == null ? null : frgListener.getPlaylistFragment();
    }

    public Context getContext() {
        PlaylistFragment fragment = getPlaylistFragment();
        return fragment == null ? null : fragment.getContext();
    }

    public BaseActivity getBaseActivity() {
        PlaylistFragment fragment = getPlaylistFragment();
        return fragment == null ? null : fragment.getBaseActivity();
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void bindData(Playlist playlist);

    protected abstract void setBtnFavorite();

    protected void playAll() {
    }

    protected void getData() {
    }

    protected void checkFavorite() {
    }

    protected void addToFavorite() {
    }

    protected void removeFromFavorite() {
    }

    protected void editPlaylist(Playlist playlist) {
    }

    protected void delete() {
    }
}
