package com.mirolio.strom.mobile.app.rriplaygo.library.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.EndlessScrollAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.library.LibraryFragmentListener;

/**
 * Paged list of the user podcasts in the user's library.
 */
public class LibraryUserPodcastAdapter extends EndlessScrollAdapter<Object, RecyclerView.ViewHolder> {
    private final LibraryFragmentListener mListener;

    public LibraryUserPodcastAdapter(LibraryFragmentListener listener) {
        mListener = listener;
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
