/*
 * Hosts the app's screens and its audio player. Screens are swapped into main_frame through the
 * fragment manager's back stack, and each stack change makes the frame's fragment current.
 * syncFragmentState then sets the title, toolbar, drawer lock, search item and bottom navigation
 * from that fragment's answers. The player keeps a queue with an index, at most one MediaPlayer,
 * and a media session made on first use whose transport controls lead back into playCurrent and
 * stopPlayer. Each playback state change is stored in the session, redraws the mini player bar and
 * is passed to the current screen if it is a radio profile or the player.
 */
package com.mirolio.strom.mobile.app.rriplaygo;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.mirolio.strom.mobile.app.rriplaygo.Player.Model.PlayableModel;
import com.mirolio.strom.mobile.app.rriplaygo.Player.PlayerFragment;
import com.mirolio.strom.mobile.app.rriplaygo.Player.listener.PlayerFragmentRequest;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.AuthenticationUtils;
import com.mirolio.strom.mobile.app.rriplaygo.home.curation.viewholder.Row3Line;
import com.mirolio.strom.mobile.app.rriplaygo.radioprofile.RadioProfileFragment;
import com.mirolio.strom.mobile.app.rriplaygo.search.fragment.SearchHistoryFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The host of the screens: main_frame holds the current screen, with the toolbar, the drawer and
 * the bottom navigation around it as that screen asks, and the player.
 */
public class BaseActivity extends AppCompatActivity implements PlayerFragmentRequest {
    /**
     * Item id of the search action; onCreateOptionsMenu adds it and onOptionsItemSelected matches
     * it.
     */
    private static final int MENU_SEARCH = 1;

    /**
     * The screen whose wishes syncFragmentState applies. It is set by setFragment and the back
     * stack listener, and read by Back handling and playback updates.
     */
    private BaseFragment currentFragment;
    /**
     * Unread notification count, kept here so screens can read it through getNotifyCount; this
     * class only stores it.
     */
    private int notifyCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen pushed or popped becomes the current one.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            // Reads the frame after the change, so popping a screen makes the one beneath it
            // current again. A fragment that is not a BaseFragment leaves currentFragment as it
            // was.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_frame);
            if (fragment instanceof BaseFragment) {
                setFragment((BaseFragment) fragment);
            }
        });
    }

    /**
     * Opens a screen over the current one; Back returns to it.
     */
    public void startFragment(BaseFragment fragment) {
        // replace removes the old screen's view from main_frame, and addToBackStack lets Back
        // reverse the transaction. commit runs later, so currentFragment changes when the back
        // stack listener fires, not when this returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_frame, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Makes the fragment current and reapplies the title, toolbar and bottom navigation in one
     * pass.
     */
    public void setFragment(BaseFragment fragment) {
        currentFragment = fragment;
        syncFragmentState(true, true, true);
    }

    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Applies the current screen's wishes: its title, its toolbar (logo, drawer or back button,
     * search) and the bottom navigation.
     */
    public void syncFragmentState(boolean syncTitle, boolean syncToolbar, boolean syncBottomNavigation) {
        // There is nothing to apply before the first screen is set.
        if (currentFragment == null) {
            return;
        }
        if (syncTitle) {
            String title = currentFragment.getFragmentTitle(this);
            // A null title, which is the BaseFragment default, leaves the previous title in place.
            if (title != null) {
                setTitle(title);
            }
        }
        if (syncToolbar) {
            setToolbarVisibility(currentFragment.isToolbarRequired());
            View logo = findViewById(R.id.toolbar_logo);
            if (logo != null) {
                // The logo shows only when both the build switch and the screen ask for it.
                logo.setVisibility(CustomProject.enableToolbarLogo && currentFragment.showToolbarLogo() ? View.VISIBLE : View.GONE);
            }
            boolean canGoBack = getSupportFragmentManager().getBackStackEntryCount() > 0;
            // Any back stack entry makes the home button act as Up, so only the root screen can
            // get the drawer, and only when it asks for one and AuthenticationUtils allows it. For
            // example, with one pushed screen canGoBack is true and withDrawer is false: the arrow
            // shows and the drawer stays locked closed.
            boolean withDrawer = !canGoBack && currentFragment.isDrawerRequired() && AuthenticationUtils.isShowDrawer(this);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(canGoBack || withDrawer);
                // Resource 0 restores the default Up arrow; the menu icon replaces it only in
                // drawer mode.
                actionBar.setHomeAsUpIndicator(withDrawer ? R.drawable.ic_menu_more : 0);
            }
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            if (drawer != null) {
                // Locked closed also stops the drawer from being swiped open on screens that don't
                // use it.
                drawer.setDrawerLockMode(withDrawer ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
            // Rebuilds the menu so onCreateOptionsMenu checks again whether the new screen shows
            // search.
            invalidateOptionsMenu();
        }
        if (syncBottomNavigation) {
            View bottomNavigation = findViewById(R.id.bottom_navigation);
            if (bottomNavigation != null) {
                bottomNavigation.setVisibility(currentFragment.showBottomNavigation() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search item is added only when the current screen wants it and search is not
        // disabled. The menu is rebuilt from scratch on each invalidateOptionsMenu.
        if (currentFragment != null && currentFragment.isMenuSearchVisible() && !AuthenticationUtils.isDisableSearch(this)) {
            menu.add(Menu.NONE, MENU_SEARCH, Menu.NONE, R.string.search)
                    .setIcon(R.drawable.ic_search)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SEARCH) {
            startFragment(new SearchHistoryFragment());
            return true;
        }
        // The home button means Up when a screen can be popped and opens the drawer otherwise,
        // matching the icon chosen in syncFragmentState.
        if (item.getItemId() == android.R.id.home) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                onBackPressed();
            } else {
                openDrawer();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, then hands off to a screen that set
        // isDoSomethinkOnBack. Only after that does it pop the back stack or finish.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        }
        if (currentFragment != null && currentFragment.isDoSomethinkOnBack) {
            currentFragment.onBackPressed();
            return;
        }
        super.onBackPressed();
    }

    public void openDrawer() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer != null) {
            drawer.openDrawer(GravityCompat.START);
        }
    }

    public void closeDrawer() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer != null) {
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    public int getNotifyCount() {
        return notifyCount;
    }

    public void setNotifyCount(int notifyCount) {
        this.notifyCount = notifyCount;
    }

    public void setToolbarVisibility(boolean visible) {
        View toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension by name and returns 0 when there is
        // no such resource.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Called after the user signed in.
     */
    public void onSignedIn() {
    }

    // ---- Player ----

    private final List<PlayableModel> mQueue = new ArrayList<>();
    /**
     * Index into mQueue of the playing item; it has meaning only while the queue is not empty.
     */
    private int mQueueIndex;
    /**
     * Created on first use by session() and released in onDestroy.
     */
    private MediaSessionCompat mSession;
    /**
     * At most one exists, because playCurrent releases the previous player before making a new
     * one.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * The mini player row, built on the first state change that has an item and then reused.
     */
    private Row3Line mPlayerBar;

    /**
     * Transport controls from the session's controller arrive here, so togglePlay and any other
     * controller reach the player by the same path.
     */
    private final MediaSessionCompat.Callback mSessionCallback = new MediaSessionCompat.Callback() {
        @Override
        public void onPlay() {
            playCurrent();
        }

        @Override
        public void onStop() {
            stopPlayer(PlaybackStateCompat.STATE_STOPPED);
        }
    };

    @Override
    public BaseActivity requestBaseActivity() {
        return this;
    }

    @Override
    public String getPlayingId() {
        // Returns an empty string, not null, when the queue is empty.
        return mQueue.isEmpty() ? "" : getPlaying().getId();
    }

    public PlayableModel getPlaying() {
        // Returns null for an empty queue, and updatePlayerBar uses that to skip drawing.
        return mQueue.isEmpty() ? null : mQueue.get(mQueueIndex);
    }

    private MediaSessionCompat session() {
        if (mSession == null) {
            // Any caller of getController or setPlaybackState creates and activates the session.
            // Its first state is a default-built one, which isPlaying does not count as playing.
            mSession = new MediaSessionCompat(this, "player");
            mSession.setCallback(mSessionCallback);
            mSession.setActive(true);
            mSession.setPlaybackState(new PlaybackStateCompat.Builder().build());
        }
        return mSession;
    }

    @Override
    public MediaControllerCompat getController() {
        return session().getController();
    }

    public boolean isPlaying() {
        // Buffering counts as playing, so while a stream prepares, the toggle stops it rather than
        // starting it again.
        int state = getController().getPlaybackState().getState();
        return state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING;
    }

    public void togglePlay() {
        if (isPlaying()) {
            // Going through transport controls makes the session callback run onStop or onPlay.
            getController().getTransportControls().stop();
        } else {
            getController().getTransportControls().play();
        }
    }

    /**
     * Copies the list into the queue and starts at position, which must index the list. For
     * example, 5 items with position 2 play item 2, then items 3 and 4 as each completes.
     */
    public void Play(List<PlayableModel> list, int position) {
        mQueue.clear();
        mQueue.addAll(list);
        mQueueIndex = position;
        playCurrent();
    }

    public void Play(PlayableModel model) {
        Play(Collections.singletonList(model), 0);
    }

    public void replaceQueue(PlayableModel model) {
        mQueue.clear();
        mQueue.add(model);
        mQueueIndex = 0;
        // Queues one item without starting it. The stopped state still redraws the mini player
        // with the new item and a play icon.
        stopPlayer(PlaybackStateCompat.STATE_STOPPED);
    }

    private void playCurrent() {
        releasePlayer();
        PlayableModel item = getPlaying();
        mMediaPlayer = new MediaPlayer();
        // Playback starts only when asynchronous preparation ends, and only then does the state
        // move from buffering to playing.
        mMediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            setPlaybackState(PlaybackStateCompat.STATE_PLAYING);
        });
        mMediaPlayer.setOnCompletionListener(mp -> {
            // On completion the next queued item plays, and after the last one the player stops.
            // With 3 items, index 2 finishing gives 3 < 3, which is false, so it stops.
            if (mQueueIndex + 1 < mQueue.size()) {
                mQueueIndex++;
                playCurrent();
            } else {
                stopPlayer(PlaybackStateCompat.STATE_STOPPED);
            }
        });
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            stopPlayer(PlaybackStateCompat.STATE_ERROR);
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        // Buffering is published before the source is set, so the UI shows it even when setup
        // fails at once.
        setPlaybackState(PlaybackStateCompat.STATE_BUFFERING);
        try {
            mMediaPlayer.setDataSource(item.getStreamUrl());
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Any failure while setting the source or starting preparation ends in the error
            // state.
            stopPlayer(PlaybackStateCompat.STATE_ERROR);
        }
    }

    private void stopPlayer(int state) {
        releasePlayer();
        setPlaybackState(state);
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void setPlaybackState(int state) {
        // Position 0 and speed 1 are fixed, and only play and stop are advertised as actions.
        PlaybackStateCompat playbackState = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_STOP)
                .setState(state, 0, 1f).build();
        session().setPlaybackState(playbackState);
        // Every state change redraws the mini player and notifies whichever playback-aware screen
        // is current.
        updatePlayerBar();
        if (currentFragment instanceof RadioProfileFragment) {
            ((RadioProfileFragment) currentFragment).onPlaybackStateChanged(playbackState);
        } else if (currentFragment instanceof PlayerFragment) {
            ((PlayerFragment) currentFragment).onPlaybackStateChanged();
        }
    }

    /**
     * The mini player: what is queued, play/stop; a tap opens the player.
     */
    private void updatePlayerBar() {
        PlayableModel item = getPlaying();
        if (item == null) {
            return;
        }
        // Built inside player_container on first use. A tap on the row opens the player, and
        // imgMore serves as the play/stop button.
        if (mPlayerBar == null) {
            ViewGroup container = findViewById(R.id.player_container);
            mPlayerBar = new Row3Line(container);
            container.addView(mPlayerBar.itemView);
            mPlayerBar.layout.setOnClickListener(v -> showPlayer());
            mPlayerBar.imgMore.setOnClickListener(v -> togglePlay());
        }
        mPlayerBar.mTitle.setText(item.getTitle());
        mPlayerBar.mSubtitleUpper.setText(item.getSubtitle());
        PlaceholderUtil.into(this, item.getPlaceholder(), item.getImage(), mPlayerBar.mImg);
        // isPlaying reads the state that setPlaybackState has just stored, so the icon matches it.
        mPlayerBar.imgMore.setImageResource(isPlaying() ? R.drawable.ic_stop_player : R.drawable.ic_play_player);
    }

    public void showPlayer() {
        // Does nothing when the player is already current, so taps on the bar don't stack players.
        if (!(currentFragment instanceof PlayerFragment)) {
            showPlayer(0, null);
        }
    }

    /**
     * Mode 1 shows the video at url.
     */
    public void showPlayer(int mode, String url) {
        // Any mode other than 1 drops url, so the player shows the queued item's picture instead
        // of a video.
        startFragment(PlayerFragment.newInstance(mode == 1 ? url : null));
    }

    @Override
    protected void onDestroy() {
        // The session exists only if something asked for it, so it is released only when it was
        // made.
        releasePlayer();
        if (mSession != null) {
            mSession.release();
        }
        super.onDestroy();
    }
}
