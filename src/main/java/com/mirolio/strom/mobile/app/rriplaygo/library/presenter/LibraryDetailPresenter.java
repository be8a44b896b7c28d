/*
 * Shows the library list of one type code in a swipe-to-refresh RecyclerView that pages through
 * the adapter passed in. That adapter must be a FavoritesAdapter, since the constructor casts it.
 * The adapter reports each load through onLoadFinish, onEmpty and onConectionError, which hide the
 * spinner and toggle the empty view. For type 0 on the signed-in user's own page, a button above
 * the list opens the new-playlist screen. addItem and updateItem then keep the list in step with
 * what that screen reports.
 */
package com.mirolio.strom.mobile.app.rriplaygo.library.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.AuthenticationUtils;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.EndlessScrollAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Playlist;
import com.mirolio.strom.mobile.app.rriplaygo.databinding.PrivateChanelFragmentBinding;
import com.mirolio.strom.mobile.app.rriplaygo.library.LibraryFragmentListener;
import com.mirolio.strom.mobile.app.rriplaygo.library.adapter.FavoritesAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.library.adapter.FavoritesPlaylistAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.playlist.NewPlaylistFragment;

import java.util.List;

/**
 * Library detail list of one type code, paged by the given adapter.
 */
public class LibraryDetailPresenter extends BaseLibraryDetailPresenter implements EndlessScrollAdapter.onLoadFinishState {
    private final String mAccountId;
    private final int mType;
    private final EndlessScrollAdapter mAdapter;
    private final LibraryFragmentListener mListener;
    /**
     * Set in onCreateView; show needs it, so the adapter's callbacks are registered only after the
     * binding exists.
     */
    private PrivateChanelFragmentBinding mBinding;

    public LibraryDetailPresenter(String accountId, int type, EndlessScrollAdapter adapter, LibraryFragmentListener listener) {
        mAccountId = accountId;
        mType = type;
        mAdapter = adapter;
        mListener = listener;
        ((FavoritesAdapter) adapter).setUserId(accountId);
        // Type 7 switches the adapter's kind to "program", whatever kind the adapter was built
        // with.
        if (type == 7) {
            ((FavoritesAdapter) adapter).setKind("program");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = PrivateChanelFragmentBinding.inflate(inflater, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(inflater.getContext());
        mBinding.rvContent.setLayoutManager(layoutManager);
        // The scroll listener is an inner class of this same adapter, so it pages the adapter that
        // is set on the list.
        mBinding.rvContent.addOnScrollListener(mAdapter.new EndlessScrollListener(layoutManager));
        mBinding.rvContent.setAdapter(mAdapter);
        mBinding.swipeRefresh.setOnRefreshListener(mAdapter::refresh);
        mAdapter.setOnLoadFinishState(this);
        // An adapter kept from an earlier view already holds items, so the spinner is hidden at
        // once instead of waiting for the refresh below.
        if (mAdapter.getItemCount() > 0) {
            mBinding.loadingLayout.spinKit.setVisibility(View.GONE);
        }
        // A rebuilt view (back from a created playlist, say) shows the list as it is now.
        mAdapter.refresh();
        // Only the signed-in user's own playlists take a new one.
        String me = AuthenticationUtils.getLoggeInUserId(inflater.getContext());
        // Other types, an empty signed-in id, or someone else's library get no button, only the
        // bare list.
        if (mType != 0 || me.isEmpty() || !me.equals(mAccountId)) {
            return mBinding.getRoot();
        }
        Button button = new Button(inflater.getContext());
        button.setText("New playlist");
        button.setOnClickListener(v -> {
            NewPlaylistFragment fragment = NewPlaylistFragment.newInstance();
            // The target is found through the button's view, so playlists created there reach the
            // fragment holding this page.
            fragment.setTargetFragment(FavoritesPlaylistAdapter.Target.of(mListener.getBaseActivity(), v), 0);
            mListener.getBaseActivity().startFragment(fragment);
        });
        return column(button, mBinding.getRoot());
    }

    @Override
    public void addItem(Playlist playlist) {
        if (mType == 0) {
            // Only a type 0 list takes a new playlist, inserted at position 0. onLoadFinish then
            // hides the empty view that an empty list was showing.
            mAdapter.getAll().add(0, playlist);
            mAdapter.notifyItemInserted(0);
            onLoadFinish();
        }
    }

    @Override
    public void updateItem(Playlist playlist) {
        List<Object> items = mAdapter.getAll();
        for (int i = 0; i < items.size(); i++) {
            // Items are matched by id, skipping any item that is not a playlist, and every match
            // is replaced, not only the first.
            if (items.get(i) instanceof Playlist && playlist.getId().equals(((Playlist) items.get(i)).getId())) {
                items.set(i, playlist);
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    private void show(int image, int text) {
        mBinding.loadingLayout.spinKit.setVisibility(View.GONE);
        mBinding.swipeRefresh.setRefreshing(false);
        // An image of 0 means items are showing: the empty view is hidden, and its image and text
        // are left as they were.
        mBinding.emptyLayout.viewNoContent.setVisibility(image == 0 ? View.GONE : View.VISIBLE);
        if (image != 0) {
            mBinding.emptyLayout.imgEmpty.setImageResource(image);
            mBinding.emptyLayout.textEmpty.setText(text);
        }
    }

    @Override
    public void onLoadFinish() {
        show(0, 0);
    }

    @Override
    public void onEmpty() {
        show(R.drawable.no_content, R.string.inter_no_content_yet);
    }

    @Override
    public void onConectionError() {
        show(R.drawable.no_connection, R.string.inter_no_connection);
    }
}
