package com.mirolio.strom.mobile.app.rriplaygo;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.mirolio.strom.mobile.app.rriplaygo.Player.Model.PlayableModel;
import com.mirolio.strom.mobile.app.rriplaygo.Player.listener.PlayerFragmentRequest;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.AuthenticationUtils;
import com.mirolio.strom.mobile.app.rriplaygo.search.fragment.SearchHistoryFragment;

import java.util.List;

/**
 * The host of the screens: main_frame holds the current screen, with the toolbar, the drawer and
 * the bottom navigation around it as that screen asks, and the player.
 */
public class BaseActivity extends AppCompatActivity implements PlayerFragmentRequest {
    private static final int MENU_SEARCH = 1;

    private BaseFragment currentFragment;
    private int notifyCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen pushed or popped becomes the current one.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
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
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_frame, fragment)
                .addToBackStack(null)
                .commit();
    }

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
        if (currentFragment == null) {
            return;
        }
        if (syncTitle) {
            String title = currentFragment.getFragmentTitle(this);
            if (title != null) {
                setTitle(title);
            }
        }
        if (syncToolbar) {
            setToolbarVisibility(currentFragment.isToolbarRequired());
            View logo = findViewById(R.id.toolbar_logo);
            if (logo != null) {
                logo.setVisibility(CustomProject.enableToolbarLogo && currentFragment.showToolbarLogo() ? View.VISIBLE : View.GONE);
            }
            boolean canGoBack = getSupportFragmentManager().getBackStackEntryCount() > 0;
            boolean withDrawer = !canGoBack && currentFragment.isDrawerRequired() && AuthenticationUtils.isShowDrawer(this);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(canGoBack || withDrawer);
                actionBar.setHomeAsUpIndicator(withDrawer ? R.drawable.ic_menu_more : 0);
            }
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            if (drawer != null) {
                drawer.setDrawerLockMode(withDrawer ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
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
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Called after the user signed in.
     */
    public void onSignedIn() {
    }

    // ---- Player ----

    @Override
    public BaseActivity requestBaseActivity() {
        return this;
    }

    @Override
    public String getPlayingId() {
        return "";
    }

    @Override
    public MediaControllerCompat getController() {
        return null;
    }

    public void Play(List<PlayableModel> list, int position) {
    }

    public void Play(PlayableModel model) {
    }

    public void replaceQueue(PlayableModel model) {
    }

    public void showPlayer() {
    }

    public void showPlayer(int mode, String url) {
    }
}
