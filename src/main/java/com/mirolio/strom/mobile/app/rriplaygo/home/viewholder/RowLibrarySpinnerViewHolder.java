/*
 * Holder for one row_library_spinner row; the public constructor inflates the row for its parent
 * without attaching it, and the title view is found once.
 */
package com.mirolio.strom.mobile.app.rriplaygo.home.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.R;

/**
 * One entry of the two-entry library spinner of the select-content screen.
 */
public class RowLibrarySpinnerViewHolder extends RecyclerView.ViewHolder {
    public TextView mTvTitle;

    public RowLibrarySpinnerViewHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_library_spinner, parent, false));
    }

    private RowLibrarySpinnerViewHolder(View itemView) {
        super(itemView);
        // Null if the layout lacks tv_title.
        mTvTitle = itemView.findViewById(R.id.tv_title);
    }
}
