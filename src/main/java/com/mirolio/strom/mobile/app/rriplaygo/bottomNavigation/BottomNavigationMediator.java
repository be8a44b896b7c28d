/*
 * Builds a bottom navigation bar from the menu list that SettingUtil returns and swaps the
 * matching fragment into main_frame when a tab is picked. Each tab's item id is its index in
 * menus, so the listeners map a tapped item straight back to its Menu entry. Fragments are cached
 * in a map keyed by the menu id, except tabMenu, profile and search tabs, which are rebuilt on
 * every selection. After each swap the activity's current fragment and toolbar title are updated.
 * Tabs of type drawer or notification carry a badge driven by updateNotificationCount.
 */
package com.mirolio.strom.mobile.app.rriplaygo.bottomNavigation;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.Realm.RealmMenu;
import com.mirolio.strom.mobile.app.rriplaygo.SvaraApplication;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.AuthenticationUtils;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Menu;
import com.mirolio.strom.mobile.app.rriplaygo.bottomNavigation.drawer.DrawerFragment;
import com.mirolio.strom.mobile.app.rriplaygo.bottomNavigation.tabMenu.TabMenuFragment;
import com.mirolio.strom.mobile.app.rriplaygo.helper.ColorHelpers;
import com.mirolio.strom.mobile.app.rriplaygo.helper.ThemeHelper;
import com.mirolio.strom.mobile.app.rriplaygo.home.fragment.CurationPageFragment;
import com.mirolio.strom.mobile.app.rriplaygo.library.fragment.LibraryItemFragment;
import com.mirolio.strom.mobile.app.rriplaygo.notification.NotificationFragment;
import com.mirolio.strom.mobile.app.rriplaygo.searchPage.SearchPageFragment;
import com.mirolio.strom.mobile.app.rriplaygo.setting.SettingUtil;
import com.mirolio.strom.mobile.app.rriplaygo.social.SocialFragment;
import com.mirolio.strom.mobile.app.rriplaygo.userprofile.fragments.UserProfileFragment;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BottomNavigationMediator {


    /**
     * Fragment cache keyed by menu.getmId(true), which is also used as the fragment transaction
     * tag.
     */
    private final HashMap<String, BaseFragment> fragmentHashMap = new HashMap<>();
    BaseActivity baseActivity;
    BottomNavigationView bottomNavigationView;
    private final List<Menu> menus;
    /**
     * Item ids, which are menu indices, of the tabs that show the notification badge.
     */
    private final List<Integer> idsForBadge;

    /**
     * Static factory; the constructor does all the wiring, so the returned object needs no further
     * setup calls.
     */
    public static BottomNavigationMediator connect(BaseActivity baseActivity, BottomNavigationView bottomNavigationView) {
        return new BottomNavigationMediator(baseActivity, bottomNavigationView);
    }

    private BottomNavigationMediator(final BaseActivity baseActivity, BottomNavigationView bottomNavigationView) {
        this.baseActivity = baseActivity;
        this.bottomNavigationView = bottomNavigationView;
        menus = SettingUtil.getMenu(baseActivity);
        idsForBadge = new ArrayList<>();
        bottomNavigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_UNLABELED);
        // Both listeners are registered before initMenu, so the initial selection of item 0
        // reaches them and loads the first tab's fragment.
        bottomNavigationView.setOnNavigationItemSelectedListener(onItemSelect);
        // Reselecting a tab whose fragment was never created still loads it
        bottomNavigationView.setOnNavigationItemReselectedListener(menuItem -> {
            // The item id doubles as the index into menus, as assigned in initMenu.
            Menu menu = menus.get(menuItem.getItemId());
            if (!fragmentHashMap.containsKey(menu.getmId(true)))
                onItemSelect.onNavigationItemSelected(menuItem);
        });
        initMenu();
        setRipple();
        setTint();
    }

    private void setRipple() {
        // A single enabled state, so every enabled item ripples in the theme's tab icon color.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}
        };

        int[] colors = new int[]{
                ThemeHelper.getColorAttr(baseActivity, R.attr.colorTabIcon)
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);
        bottomNavigationView.setItemRippleColor(colorStateList);
    }

    private void setTint() {
        // States are matched in order: checked items get the full tab icon color, and unchecked
        // ones get the same color passed through adjustAlpha with 0.4.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{-android.R.attr.state_checked}
        };

        int[] colors = new int[]{
                ThemeHelper.getColorAttr(baseActivity, R.attr.colorTabIcon), ColorHelpers.adjustAlpha(ThemeHelper.getColorAttr(baseActivity, R.attr.colorTabIcon), 0.4f)
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);

        bottomNavigationView.setItemIconTintList(colorStateList);
    }

    private void initMenu() {
        android.view.Menu navigationMenu = bottomNavigationView.getMenu();
        for (int i = 0; i < menus.size(); i++) {
            // At most five tabs are added, indices 0 to 4; with seven menu entries, entries 5 and
            // 6 get no tab.
            if (i>4)
                break;
            Menu menu = menus.get(i);
            // Uses the index as both item id and order, which keeps tab order equal to list order
            // and lets listeners call menus.get(itemId).
            MenuItem item = navigationMenu.add(0, i, i, menu.getmDisplayName());
            item.setIcon(RealmMenu.getImageMenu(baseActivity, menu.getmIcon()));
            switch (menu.getmType()) {
                case "drawer":
                case "notification":
                    // Only these two types are badged; any other type adds nothing to idsForBadge.
                    idsForBadge.add(i);
                    break;
            }
        }
        // Guards against an empty list, where there is no item 0 to select.
        if (menus.size() > 0) {
            bottomNavigationView.setSelectedItemId(0);
        }
    }

    private final BottomNavigationView.OnNavigationItemSelectedListener onItemSelect = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Clears the whole back stack first, so screens pushed on top of the previous tab are
            // dropped before the new tab is shown.
            baseActivity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            final Menu menu = menus.get(item.getItemId());
            // A cached fragment is reused unless the tab is tabMenu, profile or search; those
            // three always get a fresh instance that replaces the cached one.
            if (!fragmentHashMap.containsKey(menu.getmId(true)) || menu.getmType().equals("tabMenu") || menu.getmType().equals("profile") || menu.getmType().equals("search")) {
                switch (menu.getmType()) {
                    case "library":
                        fragmentHashMap.put(menu.getmId(true), LibraryItemFragment.newInstance(menu.getmDisplayName(), true));
                        break;
                    case "social":
                        fragmentHashMap.put(menu.getmId(true), SocialFragment.newInstance("", true, menu.getmDisplayName(), 0, true));
                        break;
                    case "curationPage":
                        // The curation page receives the whole Menu entry serialized to JSON with
                        // Gson.
                        fragmentHashMap.put(menu.getmId(true), CurationPageFragment.newInstance(new Gson().toJson(menu), true, true, true, true));
                        break;
                    case "drawer":
                        fragmentHashMap.put(menu.getmId(true), DrawerFragment.newInstance(menu.getmDisplayName(), true));
                        break;
                    case "tabMenu":
                        fragmentHashMap.put(menu.getmId(true), TabMenuFragment.newInstance(menu));
                        break;
                    case "notification":
                        fragmentHashMap.put(menu.getmId(true), NotificationFragment.newInstance(true, true, menu.getmDisplayName()));
                        break;
                    case "search":
                        fragmentHashMap.put(menu.getmId(true), SearchPageFragment.newInstance(menu));
                        break;
                    case "profile":
                        // The profile tab always opens the profile of the user who is logged in at
                        // the moment of selection.
                        fragmentHashMap.put(menu.getmId(true), UserProfileFragment.newInstance(AuthenticationUtils.getLoggeInUserId(SvaraApplication.getAppContext()), true));
                        break;
                    // Unrecognized menu types fall back to a library fragment.
                    default:
                        fragmentHashMap.put(menu.getmId(true), LibraryItemFragment.newInstance(menu.getmDisplayName(), true));
                }
            }
            BaseFragment baseFragment = fragmentHashMap.get(menu.getmId(true));
            // Null only when no fragment was cached or created for this key, in which case nothing
            // is replaced but the selection is still accepted.
            if (baseFragment != null) {
                FragmentTransaction transaction = baseActivity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_frame, baseFragment, menu.getmId(true))
                        .runOnCommit(() -> {
                            baseActivity.setFragment(fragmentHashMap.get(menu.getmId(true)));
                            syncToolbar(menu.getmDisplayName());
                        });
                transaction.commit();
            }
            // Returning true lets the bar mark the item as selected.
            return true;
        }
    };

    private void syncToolbar(String displayName) {
        // The three flags are passed unchanged to the activity's syncFragmentState before the
        // title is set.
        baseActivity.syncFragmentState(false, true, true);
        baseActivity.setTitle(displayName);
    }

    /**
     * Applies the same count to every badged tab: a count of 3 shows a red badge reading 3 on
     * each, and 0 hides them; getOrCreateBadge reuses an existing badge on later calls.
     */
    public void updateNotificationCount(int notificationCount) {
        for (int i : idsForBadge) {
            BadgeDrawable badgeDrawable = bottomNavigationView.getOrCreateBadge(i);
            badgeDrawable.setVisible(notificationCount > 0);
            badgeDrawable.setBackgroundColor(Color.RED);
            badgeDrawable.setBadgeTextColor(Color.WHITE);
            badgeDrawable.setNumber(notificationCount);
        }
    }
}
