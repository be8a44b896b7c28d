/*
 * Shows a row of chips whose labels come from one of two fixed arrays, chosen by mode. In mode 0
 * the selected index drives the highlight, and a tap reports a library type code to the listener.
 * In any other mode no chip is highlighted, and a tap starts a screen directly.
 */
package com.mirolio.strom.mobile.app.rriplaygo.library.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.home.viewholder.RowLibrarySpinnerViewHolder;
import com.mirolio.strom.mobile.app.rriplaygo.library.LibraryFragmentListener;
import com.mirolio.strom.mobile.app.rriplaygo.library.fragment.LibraryDetailFragment;
import com.mirolio.strom.mobile.app.rriplaygo.library.fragment.PrivateChanelFragment;

/**
 * Chips of a user's library. Mode 0 is the library list: eight positions for the type codes 0–6
 * and 9 (playlist, music, artist, album, radio, podcast, series, private doc); a tap calls
 * listener.onSelect(typeCode). Mode 1 is the content list.
 */
public class LibraryItemAdapter extends RecyclerView.Adapter<RowLibrarySpinnerViewHolder> {
    private static final String[] LIBRARY = {"Playlist", "Music", "Artist", "Album", "Radio", "Podcast", "Series", "Private doc"};
    private static final String[] CONTENT = {"Programs", "Private Room"};
    private final String mUserId;
    private final LibraryFragmentListener mListener;
    private final int mMode;
    /**
     * Index of the highlighted chip; only mode 0 reads it, and it changes only through
     * onSelectedItemChange, not on a tap.
     */
    private int mSelectedIndex = 0;

    public LibraryItemAdapter(String userId, LibraryFragmentListener listener, int mode) {
        mUserId = userId;
        mListener = listener;
        mMode = mode;
    }

    /**
     * Moves the highlight to the chip at index.
     */
    public void onSelectedItemChange(int index) {
        mSelectedIndex = index;
        // Rebinds every chip, since both the old and the new highlight change.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RowLibrarySpinnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowLibrarySpinnerViewHolder holder = new RowLibrarySpinnerViewHolder(parent);
        // The position is read at tap time, not at creation, because a holder is recycled across
        // positions.
        holder.itemView.setOnClickListener(v -> onClick(holder.getAdapterPosition()));
        return holder;
    }

    private void onClick(int position) {
        if (mMode == 0) {
            // Positions 0 to 6 are their own type codes, and position 7 maps to 9, so a tap on
            // "Private doc" reports 9.
            mListener.onSelect(position == 7 ? 9 : position);
        } else {
            // Position 0 ("Programs") opens the library detail of type 7 for this user; any other
            // position opens the private channel screen.
            mListener.getBaseActivity().startFragment(position == 0
                    ? LibraryDetailFragment.newInstance(mUserId, 7) : new PrivateChanelFragment());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RowLibrarySpinnerViewHolder holder, int position) {
        // Outside mode 0 nothing is selected, so every chip gets the white background.
        boolean selected = mMode == 0 && position == mSelectedIndex;
        holder.mTvTitle.setText((mMode == 0 ? LIBRARY : CONTENT)[position]);
        holder.mTvTitle.setSelected(selected);
        holder.mTvTitle.setBackgroundResource(selected ? R.drawable.button_fill_rounded_primary : R.drawable.button_fill_rounded_white);
    }

    @Override
    public int getItemCount() {
        return (mMode == 0 ? LIBRARY : CONTENT).length;
    }
}
