/*
 * Builds the drawer's entries as plain TextViews in R.id.drawerItems, clearing any old ones first.
 * A signed-out user gets a login entry. A signed-in user gets a profile entry whose label becomes
 * the full name once the account loads. Then each configured menu whose type is not "drawer" gets
 * an entry, with fragmentOf choosing the screen by menu type. Every tap runs through addEntry,
 * which closes the drawer first when mIsDrawer is set.
 */
package com.mirolio.strom.mobile.app.rriplaygo.navigationDrawer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.AuthenticationUtils;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ResponseHelper;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Account;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Menu;
import com.mirolio.strom.mobile.app.rriplaygo.bottomNavigation.tabMenu.TabMenuFragment;
import com.mirolio.strom.mobile.app.rriplaygo.home.fragment.CurationPageFragment;
import com.mirolio.strom.mobile.app.rriplaygo.library.fragment.LibraryItemFragment;
import com.mirolio.strom.mobile.app.rriplaygo.notification.NotificationFragment;
import com.mirolio.strom.mobile.app.rriplaygo.searchPage.SearchPageFragment;
import com.mirolio.strom.mobile.app.rriplaygo.setting.SettingUtil;
import com.mirolio.strom.mobile.app.rriplaygo.social.SocialFragment;
import com.mirolio.strom.mobile.app.rriplaygo.userprofile.fragments.UserProfileFragment;

/**
 * Fills R.id.drawerItems: the account entry, then an entry per menu (drawers left out) opening
 * its screen. In the activity's drawer a tap also closes it.
 */
public class DrawerMenuPresenter {
    private final LinearLayout mItems;
    private final BaseActivity mActivity;
    /**
     * True when the entries sit in the activity's drawer, which must then be closed on each tap.
     */
    private final boolean mIsDrawer;

    public DrawerMenuPresenter(View root, BaseActivity activity, boolean isDrawer) {
        mItems = root.findViewById(R.id.drawerItems);
        mActivity = activity;
        mIsDrawer = isDrawer;
        // Removes entries from an earlier build, so building again over the same root does not
        // duplicate them.
        mItems.removeAllViews();
        String userId = AuthenticationUtils.getLoggeInUserId(activity);
        if (userId.isEmpty()) {
            addEntry(activity.getString(R.string.login), () -> AuthenticationUtils.goLogin(activity));
        } else {
            // Starts with an empty label; the full name is filled in only when the account request
            // succeeds.
            TextView account = addEntry("", () -> activity.startFragment(UserProfileFragment.newInstance(userId)));
            AuthenticationUtils.getCurrentAccount(activity, new ResponseHelper<Account>() {
                @Override
                public void onSuccess(Account body) {
                    account.setText(body.getFullName());
                }
            });
        }
        for (Menu menu : SettingUtil.getMenu(activity)) {
            if (!menu.getmType().equals("drawer")) {
                addEntry(menu.getmDisplayName(), () -> activity.startFragment(fragmentOf(menu)));
            }
        }
    }

    private TextView addEntry(String text, Runnable open) {
        TextView entry = new TextView(mActivity);
        entry.setText(text);
        // setPadding takes pixels, so this is 40 px on every side, whatever the screen density.
        entry.setPadding(40, 40, 40, 40);
        entry.setOnClickListener(v -> {
            // The drawer is closed before open runs and the new screen starts.
            if (mIsDrawer) {
                mActivity.closeDrawer();
            }
            open.run();
        });
        mItems.addView(entry);
        return entry;
    }

    // As BottomNavigationMediator chooses.
    private BaseFragment fragmentOf(Menu menu) {
        // Only the menu types listed here get their own screen. Any other type, including an
        // unknown one, opens LibraryItemFragment under the menu's display name.
        String name = menu.getmDisplayName();
        switch (menu.getmType()) {
            case "social":
                return SocialFragment.newInstance("", true, name, 0, true);
            case "curationPage":
                // The curation page receives the whole menu, serialised to JSON with Gson.
                return CurationPageFragment.newInstance(new Gson().toJson(menu), true, true, true, true);
            case "tabMenu":
                return TabMenuFragment.newInstance(menu);
            case "notification":
                return NotificationFragment.newInstance(true, true, name);
            case "search":
                return SearchPageFragment.newInstance(menu);
            case "profile":
                // The profile screen reads the signed-in id again at tap time, rather than the one
                // read in the constructor.
                return UserProfileFragment.newInstance(AuthenticationUtils.getLoggeInUserId(mActivity), true);
            default:
                return LibraryItemFragment.newInstance(name, true);
        }
    }
}
