/*
 * Lists podcasts in a vertical, endlessly scrolling list with pull-to-refresh. An adapter chosen
 * by the mode argument loads the data. The fragment registers itself as the adapter's load-state
 * listener. Pull-to-refresh stays disabled until the adapter reports a finished load, an empty
 * result or a connection error. Each of those reports stops the spinner and enables refresh.
 */
package com.mirolio.strom.mobile.app.rriplaygo.library.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.EndlessScrollAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.library.LibraryFragmentListener;
import com.mirolio.strom.mobile.app.rriplaygo.library.adapter.LibraryRadioPodcastAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.library.adapter.LibraryUserPodcastAdapter;

public class LibraryPodcastFragment extends BaseFragment implements EndlessScrollAdapter.onLoadFinishState {
    private View view;
    /**
     * Kept in the arguments by newInstance, so a fragment the system recreates keeps it.
     */
    private int mode = MODE_USER_PODCAST;
    /**
     * Passed to whichever adapter onCreate builds. It only supplies the host activity, and
     * selection is ignored.
     */
    private LibraryFragmentListener libraryFragmentListener = new LibraryFragmentListener() {
        @Override
        public void onSelect(int index) {

        }

        @Override
        public BaseActivity getBaseActivity() {
            return LibraryPodcastFragment.this.getBaseActivity();
        }
    };

    public static final int MODE_USER_PODCAST = 0;
    public static final int MODE_RADIO_PODCAST = 1;

    public static LibraryPodcastFragment newInstance(int mode) {
        LibraryPodcastFragment listPodcastFragment = new LibraryPodcastFragment();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        listPodcastFragment.setArguments(args);
        return listPodcastFragment;
    }

    RecyclerView rvPodcast;
    SwipeRefreshLayout swipeRefresh;

    /**
     * Created in onCreate from the mode, then wired to the list, refresh gesture and load
     * callbacks in onCreateView.
     */
    private EndlessScrollAdapter podcastAdapter;

    @Override
    public void deleteSelected(int index) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was not built through newInstance.
        mode = requireArguments().getInt("mode");
        switch (mode) {
            case MODE_USER_PODCAST:
                podcastAdapter = new LibraryUserPodcastAdapter(libraryFragmentListener);
                break;
            case MODE_RADIO_PODCAST:
                podcastAdapter = new LibraryRadioPodcastAdapter(libraryFragmentListener);
                break;
            // Any mode other than the two constants falls back to the user podcast adapter.
            default:
                podcastAdapter = new LibraryUserPodcastAdapter(libraryFragmentListener);
        }
    }

    @Override
    protected void initOpenPage() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused when the fragment view is recreated
        if (view != null) {
            return view;
        }

        // This setup, including initData, runs only on the first creation because of the
        // cached-view return above. The data is therefore not reloaded when the view is shown
        // again.
        view = inflater.inflate(R.layout.fragment_library_podcast_detail, container, false);
        rvPodcast = view.findViewById(R.id.rvPodcast);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvPodcast.setLayoutManager(layoutManager);
        // EndlessScrollListener is an inner class of the adapter, so the "podcastAdapter.new"
        // syntax binds the listener to this adapter instance.
        rvPodcast.addOnScrollListener(podcastAdapter.new EndlessScrollListener(layoutManager));
        rvPodcast.setAdapter(podcastAdapter);
        rvPodcast.setNestedScrollingEnabled(false);

        // A pull gives control to the adapter's refresh. The spinner is stopped later by one of
        // the load-state callbacks below.
        swipeRefresh.setOnRefreshListener(() -> podcastAdapter.refresh());
        podcastAdapter.setOnLoadFinishState(this);
        swipeRefresh.setRefreshing(false);
        // Refresh stays disabled until the first load reports back, so the user cannot start a
        // refresh during the initial load.
        swipeRefresh.setEnabled(false);
        podcastAdapter.initData();
        return view;
    }


    @Override
    public boolean isToolbarRequired() {
        return false;
    }

    @Override
    public void CallCallbackFinishLoadRemove() {

    }

    @Override
    public void onLoadFinish() {
        // Returns early when the view has not been built. All three load callbacks behave the same
        // way: stop the spinner and allow pulling again.
        if (swipeRefresh == null) {
            return;
        }
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(true);
    }

    @Override
    public void onEmpty() {
        if (swipeRefresh == null) {
            return;
        }
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(true);
    }

    @Override
    public void onConectionError() {
        if (swipeRefresh == null) {
            return;
        }
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(true);
    }
}
