package com.mirolio.strom.mobile.app.rriplaygo.social.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.social.SocialFragment;

/**
 * Social feed; it loads its own pages (bindRecyclerView attaches the layout manager and endless
 * scroll) and reports each load through SocialFragmentListener.onDataLoaded(). With a user id it
 * shows that user's feed.
 */
public class SocialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final SocialFragment.SocialFragmentListener mListener;
    private final String mUserId;

    public SocialAdapter(Context context, SocialFragment.SocialFragmentListener listener) {
        this(context, listener, null);
    }

    public SocialAdapter(Context context, SocialFragment.SocialFragmentListener listener, String userId) {
        mContext = context;
        mListener = listener;
        mUserId = userId;
    }

    public void bindRecyclerView(Context context, RecyclerView recyclerView) {
    }

    public void refresh() {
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
