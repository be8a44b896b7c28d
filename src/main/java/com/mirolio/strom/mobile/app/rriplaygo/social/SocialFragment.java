/*
 * Shows a feed list backed by SocialAdapter inside a pull-to-refresh container, plus a floating
 * button that expands into shortcuts for creating series, podcasts, playlists, videos and
 * documents. newInstance packs the settings into the arguments, onCreate reads them back and
 * builds the adapter for the chosen mode, and onCreateView inflates the layout once, binds the
 * adapter and wires the refresh and button handlers. The adapter reports back through
 * socialFragmentListener, whose onDataLoaded stops the refresh spinner. The expand state lives in
 * isFabOpen, which toggleFab flips each time it runs.
 */
package com.mirolio.strom.mobile.app.rriplaygo.social;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.AuthenticationUtils;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;
import com.mirolio.strom.mobile.app.rriplaygo.document.FragmentCreateDocument;
import com.mirolio.strom.mobile.app.rriplaygo.playlist.NewPlaylistFragment;
import com.mirolio.strom.mobile.app.rriplaygo.series.fragment.SeriesCreateFragment;
import com.mirolio.strom.mobile.app.rriplaygo.setting.SettingUtil;
import com.mirolio.strom.mobile.app.rriplaygo.social.adapter.SocialAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.upload.UploadFragment;
import com.mirolio.strom.mobile.app.rriplaygo.video.NewVideoFragment;
import com.facebook.FacebookSdk;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The Parent Fragment, a wrapper for social feed at the moment, to display
 * social feeds
 * appropriately, with a pull-to-refresh list, content creation buttons and a
 * {@link SocialAdapter} as the
 * recycler view adapter
 */
public class SocialFragment
        extends BaseFragment {
    /**
     * Define the necessary component to display social feed data
     */
    RecyclerView rvSocial;
    /**
     * Created in onCreate only for mode 0 or 1. onCreateView uses it without a check, so mode must
     * be one of those two values.
     */
    SocialAdapter socialAdapter;

    SwipeRefreshLayout refreshLayout;
    FloatingActionButton fab;
    /**
     * These defaults are overwritten in onCreate from the arguments bundle.
     */
    boolean showFAB = true;
    boolean canShowToolbarIcon = false;
    View fabSeries, fabPlaylist, fabPodcast, fabVideo, fabDocument;
    String title = "Social";
    /**
     * Cached root view. onCreateView returns it as is when it is set, so the layout is inflated
     * and wired at most once per fragment instance.
     */
    private View view;
    /**
     * True while the mini buttons are expanded. toggleFab flips it, and each fresh inflation
     * resets it to false.
     */
    private boolean isFabOpen = false;
    /**
     * mode ->0 Feed Screen , Mode ->1 Artist Channel Feed Screen
     */
    int mode = 0;

    /**
     * Passed to the adapter only in mode 1.
     */
    String userId;

    public SocialFragment() {
    }

    public static SocialFragment newInstance(String title, int mode) {
        // Uses an empty userId and keeps the creation button and the toolbar logo off.
        return newInstance("", false, title, mode, false);
    }
    public static SocialFragment newInstance(String userId) {
        // Mode 1 shows one user's channel feed under the title "Social", with the creation button
        // off.
        return newInstance(userId, false, "Social", 1, false);
    }
    /**
     * @param mode    0 -> Feed , 1 -> ArtistChannelFragment
     */
    public static SocialFragment newInstance(String userId,
                                             boolean showFAB, String title, int mode, boolean canShowToolbarIcon) {
        SocialFragment f = new SocialFragment();
        // Kept in the arguments, so a fragment the system recreates shows the same feed.
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putInt("mode", mode);
        args.putBoolean("showFAB", showFAB);
        args.putString("title", title);
        args.putBoolean("canShowToolbarIcon", canShowToolbarIcon);
        f.setArguments(args);
        return f;
    }

    @Override
    public boolean showToolbarLogo() {
        return canShowToolbarIcon;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no arguments were set, so the
        // fragment must be built through newInstance.
        userId = requireArguments().getString("userId");
        mode = requireArguments().getInt("mode");
        showFAB = requireArguments().getBoolean("showFAB");
        title = requireArguments().getString("title");
        canShowToolbarIcon = requireArguments().getBoolean("canShowToolbarIcon");
        // Any mode other than 0 or 1 matches no case and leaves socialAdapter null.
        switch (mode) {
            case 0:
                socialAdapter = new SocialAdapter(getContext(), socialFragmentListener);
                break;
            case 1:
                socialAdapter = new SocialAdapter(getContext(),
                        socialFragmentListener, userId);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // When the view is reused, the listeners and adapter binding from the first inflation are
        // still in place, and none of the setup below runs again.
        if (this.view != null) {
            return view;
        }
        this.view = inflater.inflate(R.layout.fragment_social, container, false);
        rvSocial = view.findViewById(R.id.rv_content);
        refreshLayout = view.findViewById(R.id.swipe_container);
        fab = view.findViewById(R.id.fab);
        fabSeries = view.findViewById(R.id.fabSeries);
        fabPlaylist = view.findViewById(R.id.fabPlaylist);
        fabPodcast = view.findViewById(R.id.fabPodcast);
        fabVideo = view.findViewById(R.id.fabVideo);
        fabDocument = view.findViewById(R.id.fabDocument);
        // The mini buttons start hidden and unclickable. Only toggleFab reveals them.
        fabSeries.setVisibility(View.INVISIBLE);
        fabPlaylist.setVisibility(View.INVISIBLE);
        fabPodcast.setVisibility(View.INVISIBLE);
        fabVideo.setVisibility(View.INVISIBLE);
        // When the app contents have no documents, the document button is removed with GONE, so it
        // takes no space. toggleFab re-applies this every time it runs.
        if (!AuthenticationUtils.getAppContents().isDocument()) {
            fabDocument.setVisibility(View.GONE);
        } else {
            fabDocument.setVisibility(View.INVISIBLE);
        }

        fabSeries.setClickable(false);
        fabPlaylist.setClickable(false);
        fabPodcast.setClickable(false);
        fabVideo.setClickable(false);
        fabDocument.setClickable(false);
        isFabOpen = false;
        socialAdapter.bindRecyclerView(getContext(), rvSocial);
        // An empty adapter means the first load is still pending, so the spinner is shown until
        // onDataLoaded clears it. Pull-to-refresh is enabled in both branches.
        if (socialAdapter.getItemCount() < 1) {
            refreshLayout.setEnabled(true);
            refreshLayout.setRefreshing(true);
        } else {
            refreshLayout.setEnabled(true);
            refreshLayout.setRefreshing(false);
        }
        // A pull only asks the adapter to reload. The spinner stops when the adapter calls
        // onDataLoaded.
        refreshLayout.setOnRefreshListener(() -> {
            socialAdapter.refresh();
        });

        // The creation button needs both the showFAB argument and the app-wide content-creation
        // feature. Otherwise it is hidden and no click handlers are set, so the mini buttons stay
        // hidden.
        if (showFAB && SettingUtil.getAppSettings().getFeatures().isAllowUserToCreateContent()) {
            setupFAB();
        } else {
            fab.hide();
        }
        return view;
    }

    private void setupFAB() {
        fab.setOnClickListener(view -> toggleFab());
        fabSeries.setOnClickListener(view -> {
            // The menu is closed first, then the new screen is started 400 ms later, leaving time
            // for the close animation to run. The other mini buttons follow the same pattern.
            toggleFab();
            view.postDelayed(() -> getBaseActivity().startFragment(SeriesCreateFragment.newInstance()), 400);
        });

        fabPodcast.setOnClickListener(view -> {
            toggleFab();
            view.postDelayed(() -> getBaseActivity().startFragment(UploadFragment.newInstance()), 400);
        });

        fabPlaylist.setOnClickListener(view -> {
            toggleFab();
            view.postDelayed(() -> getBaseActivity().startFragment(NewPlaylistFragment.newInstance()), 400);
        });

        fabVideo.setOnClickListener(view -> {
            toggleFab();
            view.postDelayed(() -> getBaseActivity().startFragment(new NewVideoFragment()), 400);
        });

        fabDocument.setOnClickListener(view -> {
            toggleFab();
            view.postDelayed(() -> getBaseActivity().startFragment(new FragmentCreateDocument()), 400);
        });
    }

    @Override
    protected void initOpenPage() {
        // Only the main feed (mode 0) sets a page-open record named "social". Mode 1 leaves
        // openPage unchanged.
        if (mode == 0) {
            openPage = new OpenPage("social");
        }
    }

    @Override
    public String getFragmentTitle(Context context) {
        return title;
    }

    /**
     * Each call switches between two states. For example, from closed it rotates the main button
     * forward, plays staggered open animations on the mini buttons, makes them clickable and sets
     * isFabOpen to true. The next call reverses all of this.
     */
    private void toggleFab() {
        if (!AuthenticationUtils.getAppContents().isDocument()) {
            fabDocument.setVisibility(View.GONE);
        }
        if (isFabOpen) {
            fabSeries.setClickable(false);
            fabPlaylist.setClickable(false);
            fabPodcast.setClickable(false);
            fabVideo.setClickable(false);
            fab.startAnimation(AnimationUtils.loadAnimation(FacebookSdk
                    .getApplicationContext(), R.anim.rotate_backward));
            fabVideo.startAnimation(AnimationUtils.loadAnimation(FacebookSdk
                    .getApplicationContext(), R.anim.fab_close));
            fabSeries.startAnimation(AnimationUtils.loadAnimation(FacebookSdk
                    .getApplicationContext(), R.anim.fab_close_2));
            fabPlaylist.startAnimation(AnimationUtils.loadAnimation(FacebookSdk
                    .getApplicationContext(), R.anim.fab_close_3));
            fabPodcast.startAnimation(AnimationUtils.loadAnimation(FacebookSdk
                    .getApplicationContext(), R.anim.fab_close_4));
            // The document button is animated and disabled only when documents are enabled.
            // Otherwise it is GONE and untouched here.
            if (AuthenticationUtils.getAppContents().isDocument()) {
                fabDocument.setClickable(false);
                fabDocument.startAnimation(AnimationUtils.loadAnimation(FacebookSdk
                        .getApplicationContext(), R.anim.fab_close_4));
            }
            isFabOpen = false;
        } else {
            fab.startAnimation(AnimationUtils.loadAnimation(FacebookSdk
                    .getApplicationContext(), R.anim.rotate_forward));
            // Animation contexts come from the Facebook SDK's application context rather than from
            // the fragment, so these calls do not rely on the fragment being attached.
            if (AuthenticationUtils.getAppContents().isDocument()) {
                fabDocument.startAnimation(AnimationUtils.loadAnimation(FacebookSdk
                        .getApplicationContext(), R.anim.fab_open));
                fabDocument.setClickable(true);
            }
            // Open animations use different resources per button (fab_open up to fab_open_4),
            // which gives each button its own entrance. The document and podcast buttons share
            // fab_open.
            fabPodcast.startAnimation(AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.fab_open));
            fabPlaylist.startAnimation(AnimationUtils.loadAnimation(FacebookSdk
                    .getApplicationContext(), R.anim.fab_open_2));
            fabSeries.startAnimation(AnimationUtils.loadAnimation(FacebookSdk
                    .getApplicationContext(), R.anim.fab_open_3));
            fabVideo.startAnimation(AnimationUtils.loadAnimation(FacebookSdk
                    .getApplicationContext(), R.anim.fab_open_4));
            // Clicks are enabled only after the animations start, matching the close path, where
            // clicks are disabled first.
            fabSeries.setClickable(true);
            fabPlaylist.setClickable(true);
            fabPodcast.setClickable(true);
            fabVideo.setClickable(true);
            isFabOpen = true;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean isDrawerRequired() {
        return true;
    }

    @Override
    public boolean showBottomNavigation() {
        return true;
    }

    /**
     * Listener for this Fragment
     */
    SocialFragmentListener socialFragmentListener = new SocialFragmentListener() {

        @Override
        public BaseActivity getBaseActivity() {
            // Gives the adapter this fragment's activity, which it can use to open other screens.
            return SocialFragment.this.getBaseActivity();
        }

        @Override
        public void onDataLoaded() {
            // Called by the adapter when a load finishes. It stops the spinner shown in
            // onCreateView or started by a pull.
            refreshLayout.setEnabled(true);
            refreshLayout.setRefreshing(false);
        }
    };

    /**
     * Contract between this fragment and SocialAdapter: the adapter gets the hosting activity and
     * reports when data has loaded.
     */
    public interface SocialFragmentListener {

        BaseActivity getBaseActivity();

        void onDataLoaded();
    }
}
