package com.mirolio.strom.mobile.app.rriplaygo.library.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.EndlessScrollAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Playlist;

/**
 * Paged list of the user's favourite playlists (also programmes, type 7).
 */
public class FavoritesPlaylistAdapter extends EndlessScrollAdapter<Playlist, RecyclerView.ViewHolder> {
    private final BaseActivity mBaseActivity;

    public FavoritesPlaylistAdapter(BaseActivity activity) {
        mBaseActivity = activity;
    }

    @Override
    public void onLoadMore(int page, int offset) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }
}
