/*
 * Shows the user's private rooms as a one-column list. Tapping a room opens that room's radio
 * profile. The adapter is created once in onCreate together with a load-state listener. That
 * listener updates the loading spinner, the empty or no-connection placeholder and pull-to-refresh
 * through the current view binding. onCreateView rebuilds the list around the same adapter and,
 * when items are already loaded, skips the loading state.
 */
package com.mirolio.strom.mobile.app.rriplaygo.library.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.EndlessScrollAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.databinding.PrivateChanelFragmentBinding;
import com.mirolio.strom.mobile.app.rriplaygo.helper.RecyclerView.GridSpacingItemDecoration;
import com.mirolio.strom.mobile.app.rriplaygo.library.adapter.PrivateChanelAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.RadioProfileFragment;

public class PrivateChanelFragment extends BaseFragment {
    PrivateChanelFragmentBinding binding;
    PrivateChanelAdapter adapter;
    /**
     * Opens the profile using the room's radio id and its radio's name. It expects getRadio to be
     * non-null for every room.
     */
    private final PrivateChanelAdapter.PrivateRoomListener roomListener = room -> {
        getBaseActivity().startFragment(RadioProfileFragment.newInstance(room.getRadioId(), room.getRadio().getName()));
    };

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    /**
     * Reads the binding field when each callback runs, so it updates whichever view was inflated
     * most recently. Every outcome hides the spinner, stops refreshing and enables
     * pull-to-refresh.
     */
    private EndlessScrollAdapter.onLoadFinishState loadFinishState = new EndlessScrollAdapter.onLoadFinishState() {
        @Override
        public void onLoadFinish() {
            binding.loadingLayout.spinKit.setVisibility(View.GONE);
            binding.emptyLayout.viewNoContent.setVisibility(View.GONE);
            binding.swipeRefresh.setRefreshing(false);
            binding.swipeRefresh.setEnabled(true);
        }

        @Override
        public void onEmpty() {
            binding.loadingLayout.spinKit.setVisibility(View.GONE);
            // Empty and connection-error results share one placeholder and differ only in image
            // and text.
            binding.emptyLayout.viewNoContent.setVisibility(View.VISIBLE);
            binding.emptyLayout.imgEmpty.setImageResource(R.drawable.no_content);
            binding.emptyLayout.textEmpty.setText(getString(R.string.inter_no_content_yet));
            binding.swipeRefresh.setRefreshing(false);
            binding.swipeRefresh.setEnabled(true);
        }

        @Override
        public void onConectionError() {
            binding.loadingLayout.spinKit.setVisibility(View.GONE);
            binding.emptyLayout.viewNoContent.setVisibility(View.VISIBLE);
            binding.emptyLayout.imgEmpty.setImageResource(R.drawable.no_connection);
            binding.emptyLayout.textEmpty.setText(getString(R.string.inter_no_connection));
            binding.swipeRefresh.setRefreshing(false);
            binding.swipeRefresh.setEnabled(true);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built from the activity context and kept across view recreation, so
        // loaded rooms survive a back navigation.
        adapter = new PrivateChanelAdapter(getContext(), roomListener);
        adapter.setOnLoadFinishState(loadFinishState);
    }

    @Override
    public boolean isMenuSearchVisible() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PrivateChanelFragmentBinding.inflate(inflater, container, false);
        // A single-column GridLayoutManager is used, so the list is laid out as a plain vertical
        // list.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1, RecyclerView.VERTICAL, false);
        binding.rvContent.setLayoutManager(layoutManager);
        binding.rvContent.addItemDecoration(new GridSpacingItemDecoration(1, 16, true));
        binding.rvContent.setAdapter(adapter);
        binding.swipeRefresh.setRefreshing(false);
        binding.swipeRefresh.setEnabled(false);
        // A pull reloads through the adapter, and the loadFinishState callbacks end the refresh.
        binding.swipeRefresh.setOnRefreshListener(() -> adapter.getData(getContext()));
        // When the adapter already has rooms from an earlier view, no new load callback will
        // arrive. Refresh is enabled and the spinner hidden here instead.
        if (adapter.getItemCount() > 0) {
            binding.swipeRefresh.setEnabled(true);
            binding.loadingLayout.spinKit.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    protected void initOpenPage() {

    }

    @Override
    public void deleteSelected(int index) {

    }

    @Override
    public String getFragmentTitle(Context context) {
        return "Private Room";
    }
}
