/*
 * Connects a RecyclerView to an API list that loads page by page. The caller supplies three
 * functions: one turns an offset into a request, one makes a view holder and one fills a holder
 * from an item. The constructor wires the layout manager, the adapter and the scroll listener,
 * then starts loading. The loading state and the items stay in EndlessScrollAdapter, and its
 * onLoadMore passes each offset through mPage.
 */
package com.mirolio.strom.mobile.app.rriplaygo.userprofile.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.EndlessScrollAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ResponseHelper;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import retrofit2.Call;

/**
 * Shows an API list page by page in the RecyclerView given: page calls for an offset.
 */
public class PagedAdapter<T, VH extends RecyclerView.ViewHolder> extends EndlessScrollAdapter<T, VH> {
    private final Function<Integer, Call<List<T>>> mPage;
    private final Function<ViewGroup, VH> mHolder;
    private final BiConsumer<VH, T> mBind;

    /**
     * page maps an offset to a request, holder builds a view holder from the parent, and bind
     * fills a holder with one item.
     */
    public PagedAdapter(RecyclerView list, Function<Integer, Call<List<T>>> page, Function<ViewGroup, VH> holder, BiConsumer<VH, T> bind) {
        mPage = page;
        mHolder = holder;
        mBind = bind;
        LinearLayoutManager layoutManager = new LinearLayoutManager(list.getContext());
        list.setLayoutManager(layoutManager);
        list.setAdapter(this);
        // The scroll listener gets the same layout manager the list uses, so it reads positions
        // from the manager that lays out the items.
        list.addOnScrollListener(new EndlessScrollListener(layoutManager));
        // Runs last, once the list, adapter and scroll listener are in place.
        initData();
    }

    @Override
    public void onLoadMore(int page, int offset) {
        mPage.apply(offset).enqueue(new ResponseHelper<List<T>>() {
            @Override
            public void onSuccess(List<T> body) {
                onLoadFinished(body);
            }

            @Override
            public void onError(String message) {
                // Loading is cleared before the connection error is reported, so a later scroll
                // can ask again.
                setLoading(false);
                errorConnection();
            }
        });
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return mHolder.apply(parent);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Items come from the base class's stored list, by position.
        mBind.accept(holder, get(position));
    }
}
