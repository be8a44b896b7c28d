package com.mirolio.strom.mobile.app.rriplaygo.radioprofile;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.ListAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Show;

/**
 * A radio's shows, showing at most previewSize of them.
 */
public class ShowsAdapter extends ListAdapter<Show, RecyclerView.ViewHolder> {
    private final BaseActivity mActivity;
    private final int mPreviewSize;

    public ShowsAdapter(BaseActivity activity, int previewSize) {
        mActivity = activity;
        mPreviewSize = previewSize;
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
