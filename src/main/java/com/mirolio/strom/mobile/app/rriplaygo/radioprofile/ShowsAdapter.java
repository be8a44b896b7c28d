/*
 * Keeps every show but reports at most mPreviewSize rows, so only the first ones are drawn. add
 * puts shows straight into the backing list and redraws everything. Rows show name, schedule and
 * the 150 image, with no tap action.
 */
package com.mirolio.strom.mobile.app.rriplaygo.radioprofile;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.ListAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.PlaceholderUtil;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Show;
import com.mirolio.strom.mobile.app.rriplaygo.home.curation.viewholder.Row3Line;

import java.util.List;

/**
 * A radio's shows, showing at most previewSize of them; getAll() keeps them all.
 */
public class ShowsAdapter extends ListAdapter<Show, Row3Line> {
    private final BaseActivity mActivity;
    private final int mPreviewSize;

    public ShowsAdapter(BaseActivity activity, int previewSize) {
        mActivity = activity;
        mPreviewSize = previewSize;
    }

    @Override
    public void add(List<Show> shows) {
        // Appends to the list that getAll returns, then redraws all rows.
        getAll().addAll(shows);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With 7 shows and a preview size of 3 this gives 3 rows; with 2 shows it gives 2.
        return Math.min(super.getItemCount(), mPreviewSize);
    }

    @NonNull
    @Override
    public Row3Line onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Row3Line row = new Row3Line(parent);
        row.imgOffline.setVisibility(View.GONE);
        // Hidden because these rows have no menu and no offline state.
        row.imgMore.setVisibility(View.GONE);
        return row;
    }

    @Override
    public void onBindViewHolder(@NonNull Row3Line holder, int position) {
        Show show = get(position);
        holder.mTitle.setText(show.getName());
        holder.mSubtitleUpper.setText(show.getSchedule());
        PlaceholderUtil.into(mActivity, show.getImages().getPlaceholder(), show.getImages().getImage150(), holder.mImg);
    }
}
