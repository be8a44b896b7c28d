package com.mirolio.strom.mobile.app.rriplaygo.home.curation.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.ListAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.curation.CurationPagesMetadata;

import java.util.List;

/**
 * Vertical list of curation rows; each row renders its own horizontal list, and loading rows are
 * placeholders.
 */
public class CurationAdapter extends ListAdapter<CurationPagesMetadata, RecyclerView.ViewHolder> {
    private final BaseActivity mActivity;

    public CurationAdapter(BaseActivity activity) {
        mActivity = activity;
    }

    /**
     * Replaces the rows (and any loading placeholder) with the given ones.
     */
    public void smoothItem(List<CurationPagesMetadata> items) {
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
