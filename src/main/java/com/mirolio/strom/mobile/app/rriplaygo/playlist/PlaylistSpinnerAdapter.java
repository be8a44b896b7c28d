/*
 * Shows a short selectable list of two labels, music and search, with the selected row drawn in
 * the primary color with white text. The selected index lives in mSelectedPosition. A tap or
 * setSelectedPosition updates it, refreshes the affected rows and reports the new index to the
 * listener.
 */
package com.mirolio.strom.mobile.app.rriplaygo.playlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.mirolio.strom.mobile.app.rriplaygo.ListAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.home.viewholder.RowLibrarySpinnerViewHolder;

public class PlaylistSpinnerAdapter extends ListAdapter<String, RowLibrarySpinnerViewHolder> {
    /**
     * Index of the highlighted row; 0 selects the first label, music, until changed.
     */
    private int mSelectedPosition = 0;

    private static final int VIEW_SELECTED = 1, VIEW_NOT_SELECTED = 0;

    private OnItemSelectedListener mOnItemSelectedListener;

    public PlaylistSpinnerAdapter(Context context) {
        add(context.getString(R.string.fragment_library_music));
        add(context.getResources().getString(R.string.fragment_library_search));
    }

    @Override
    public RowLibrarySpinnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RowLibrarySpinnerViewHolder holder = new RowLibrarySpinnerViewHolder(parent);
        // Only selected holders get colors. Unselected rows keep the layout's default look,
        // because holders of the two view types are never swapped.
        if (viewType == VIEW_SELECTED) {
            holder.mTvTitle.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.colorPrimary));
            holder.mTvTitle.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.white));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RowLibrarySpinnerViewHolder holder, int position) {
        holder.mTvTitle.setText(get(position));
        holder.mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the old index before overwriting it, so both the old and the new row
                // rebind and change view type. Tapping the selected row just refreshes that row
                // twice.
                final int previousPosition = mSelectedPosition;
                mSelectedPosition = position;
                notifyItemChanged(previousPosition);
                notifyItemChanged(mSelectedPosition);
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onSpinnerItemSelected(position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Tying view type to selection makes a selection change recreate the row with the right
        // styling instead of reusing a holder of the other look.
        return mSelectedPosition == position ? VIEW_SELECTED : VIEW_NOT_SELECTED;
    }

    public String getSelectedText() {
        return get(mSelectedPosition);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * Redraws every row and then calls the listener directly, so a listener must already be set.
     */
    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        notifyDataSetChanged();
        mOnItemSelectedListener.onSpinnerItemSelected(position);
    }

    public interface OnItemSelectedListener {
        void onSpinnerItemSelected(int position);
    }
}
