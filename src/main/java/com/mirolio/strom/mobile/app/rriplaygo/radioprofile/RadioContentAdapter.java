/*
 * Loads a radio's contents page by page from RadioService.getContents and shows them as Row3Line
 * rows. Items are stored as Object, read back as Music on bind, and recast as PlayableModel for
 * playback. Each row's more icon opens the Music's long-click menu, and a tap on the row plays
 * every loaded item from there. The offline icon is hidden.
 */
package com.mirolio.strom.mobile.app.rriplaygo.radioprofile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.PlaceholderUtil;
import com.mirolio.strom.mobile.app.rriplaygo.Player.Model.PlayableModel;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.EndlessScrollAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ResponseHelper;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ServiceGenerator;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Music;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.services.RadioService;
import com.mirolio.strom.mobile.app.rriplaygo.home.curation.viewholder.Row3Line;

import java.util.ArrayList;
import java.util.List;

/**
 * A radio's contents (its podcast episodes), page by page; a tap plays the list from there.
 */
public class RadioContentAdapter extends EndlessScrollAdapter<Object, Row3Line> {
    /**
     * Items asked for per request: with offsets 0, 10 and 20, three loads cover the first 30
     * contents.
     */
    private static final int PAGE_SIZE = 10;

    private final BaseActivity mActivity;
    private final String mRadioId;

    public RadioContentAdapter(BaseActivity activity, String radioId) {
        mActivity = activity;
        mRadioId = radioId;
    }

    @Override
    public void onLoadMore(int page, int offset) {
        ServiceGenerator.createServiceWithAuth(RadioService.class, mActivity)
                .getContents(mRadioId, offset, PAGE_SIZE).enqueue(new ResponseHelper<List<Music>>() {
                    @Override
                    public void onSuccess(List<Music> contents) {
                        // A List<Music> is not a List<Object>, so the page is copied into the
                        // adapter's element type.
                        onLoadFinished(new ArrayList<>(contents));
                    }

                    @Override
                    public void onError(String message) {
                        errorConnection();
                    }
                });
    }

    @NonNull
    @Override
    public Row3Line onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Row3Line row = new Row3Line(parent);
        ((ImageView) row.imgMore).setImageResource(R.drawable.ic_more);
        // Hidden at creation, since no row in this list uses it.
        row.imgOffline.setVisibility(View.GONE);
        return row;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull Row3Line holder, int position) {
        // Every item this class adds is a Music from getContents, so the cast holds for them.
        Music music = (Music) get(position);
        holder.mTitle.setText(music.getName());
        holder.mSubtitleUpper.setText(music.getArtistName());
        PlaceholderUtil.into(mActivity, music.getPlaceholder(), music.getCoverImageSmall(), holder.mImg);
        holder.imgMore.setOnClickListener(v -> music.onLongClick(mActivity));
        // A List<Object> can't be cast straight to List<PlayableModel>, hence the step through
        // List<?>. The copy means the player's queue is not the adapter's list.
        holder.layout.setOnClickListener(v -> mActivity.Play(new ArrayList<>((List<PlayableModel>) (List<?>) getAll()),
                holder.getAdapterPosition()));
    }
}
