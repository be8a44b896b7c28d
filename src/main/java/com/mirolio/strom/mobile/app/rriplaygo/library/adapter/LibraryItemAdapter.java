package com.mirolio.strom.mobile.app.rriplaygo.library.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.library.LibraryFragmentListener;

/**
 * Chips of a user's library. Mode 0 is the library list: eight positions for the type codes 0–6
 * and 9 (playlist, music, artist, album, radio, podcast, series, private doc); a tap calls
 * listener.onSelect(typeCode). Mode 1 is the content list.
 */
public class LibraryItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String mUserId;
    private final LibraryFragmentListener mListener;
    private final int mMode;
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

    @Override
    public int getItemCount() {
        return 0;
    }
}
