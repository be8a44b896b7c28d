/*
 * Shows tracks in Row3Line rows with name, artist and small cover, and leaves the tap action to
 * its owner. onLoadMore is empty, so the list holds only tracks added directly unless a subclass
 * loads pages, as the library list in NewPlaylistFragment does.
 */
package com.mirolio.strom.mobile.app.rriplaygo.playlist;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mirolio.strom.mobile.app.rriplaygo.PlaceholderUtil;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.EndlessScrollAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Music;
import com.mirolio.strom.mobile.app.rriplaygo.home.curation.viewholder.Row3Line;

import java.util.function.IntConsumer;

/**
 * Track rows; a tap hands the row's position on.
 */
class TrackAdapter extends EndlessScrollAdapter<Music, Row3Line> {
    /**
     * Gets the position, not the Music, so the owner looks the item up in its own way.
     */
    private final IntConsumer mOnClick;

    TrackAdapter(IntConsumer onClick) {
        mOnClick = onClick;
    }

    @Override
    public void onLoadMore(int page, int offset) {
    }

    @NonNull
    @Override
    public Row3Line onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Row3Line(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull Row3Line holder, int position) {
        Music music = get(position);
        holder.mTitle.setText(music.getName());
        holder.mSubtitleUpper.setText(music.getArtistName());
        PlaceholderUtil.into(holder.mImg.getContext(), music.getPlaceholder(), music.getCoverImageSmall(), holder.mImg);
        // The position is read at tap time, not bind time, so it still matches after rows above
        // are removed.
        holder.itemView.setOnClickListener(v -> mOnClick.accept(holder.getAdapterPosition()));
    }
}
