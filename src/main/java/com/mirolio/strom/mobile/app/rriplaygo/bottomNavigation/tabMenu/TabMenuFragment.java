/*
 * Shows one menu's children as swipeable tabs under a toolbar that collapses on scroll.
 * newInstance stores the Menu as JSON in the arguments, and onCreate parses it back, or uses an
 * empty Menu when there are no arguments. onCreateView inflates the layout, sets up the toolbar,
 * and gives a TabMenuAdapter to the ViewPager2. It then attaches a TabLayoutMediator that labels
 * each tab from the adapter's titles. Last, it runs helpers for the tab mode, profile button,
 * search button, logo and notification badge, and all of them need the binding to be set.
 */
package com.mirolio.strom.mobile.app.rriplaygo.bottomNavigation.tabMenu;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.CustomProject;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.AuthenticationUtils;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.ResponseHelper;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Account;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Menu;
import com.mirolio.strom.mobile.app.rriplaygo.databinding.FragmentTabMenuBinding;
import com.mirolio.strom.mobile.app.rriplaygo.helper.ColorHelpers;
import com.mirolio.strom.mobile.app.rriplaygo.helper.ThemeHelper;
import com.mirolio.strom.mobile.app.rriplaygo.helper.viewPager2.ReduceScrollSensitivity;
import com.mirolio.strom.mobile.app.rriplaygo.search.fragment.SearchHistoryFragment;
import com.mirolio.strom.mobile.app.rriplaygo.setting.SettingUtil;
import com.mirolio.strom.mobile.app.rriplaygo.userprofile.fragments.UserProfileFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;

public class TabMenuFragment extends BaseFragment {
    FragmentTabMenuBinding binding;
    TabMenuAdapter tabMenuAdapter;
    /**
     * Never null after onCreate, so onCreateView can read the display name whether or not
     * arguments were supplied.
     */
    Menu menu;

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("tab menu");
    }

    public TabMenuFragment() {
        // Required empty public constructor
    }

    public static TabMenuFragment newInstance(Menu menu) {
        TabMenuFragment tabMenuFragment = new TabMenuFragment();
        Bundle args = new Bundle();
        args.putString("menu", new Gson().toJson(menu));
        tabMenuFragment.setArguments(args);
        return tabMenuFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            menu = new Menu();
            return;
        }

        // Parses the JSON written by newInstance under the same "menu" key.
        menu = new Gson().fromJson(getArguments().getString("menu", ""), Menu.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTabMenuBinding.inflate(inflater, container, false);
        AppBarLayout.LayoutParams toolbarParams = (AppBarLayout.LayoutParams) binding.toolbar.toolbar.getLayoutParams();
        // With these flags the toolbar scrolls away as content moves up, comes back on any
        // downward scroll, and snaps fully open or fully closed.
        toolbarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        binding.toolbar.tvTitle.setText(menu.getmDisplayName());
        // When the drawer is off, the drawer button's container is removed from the layout, not
        // just made invisible.
        if (AuthenticationUtils.isShowDrawer(getContext())) {
            binding.toolbar.drawerContainer.setVisibility(View.VISIBLE);
            binding.toolbar.btnDrawer.setOnClickListener(v -> {
                getBaseActivity().openDrawer();
            });
        } else {
            binding.toolbar.drawerContainer.setVisibility(View.GONE);
        }

        tabMenuAdapter = new TabMenuAdapter(this, menu);
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangedListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // When the shadow feature is off, the line is hidden in every state. When it is
                // on, the line is hidden on collapse and shown on expand, and any other state
                // leaves it as it was.
                if (state == State.COLLAPSED || !SettingUtil.getAppSettings().getFeatures().isEnableShadowTabMenu())
                    binding.lineShadow.setVisibility(View.GONE);
                else if (state == State.EXPANDED) {
                    binding.lineShadow.setVisibility(View.VISIBLE);
                }
            }
        });
        // The adapter must be set before the mediator's attach call, because TabLayoutMediator
        // requires the pager to have an adapter by then.
        binding.viewPager.setAdapter(tabMenuAdapter);
        ReduceScrollSensitivity.reduce(binding.viewPager);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setText(tabMenuAdapter.getTabTitle(position));
        }).attach();

        if (getContext() != null) {
            int colorDefaultText = ThemeHelper.getColorAttr(getContext(), R.attr.colorTextTabLayoutHome);
            // Unselected tabs use the theme text colour at 80% alpha, and the selected tab uses it
            // at full strength.
            binding.tabLayout.setTabTextColors(ColorHelpers.adjustAlpha(colorDefaultText, 0.80f), colorDefaultText);
        }
        setupTabLayoutMode();
        bindUserProfile();
        setSearchMenuVisibility();
        setProfileMenuVisibility();
        setToolbarLogoVisibility();
        setupBadge();


        return binding.getRoot();
    }

    private void setupTabLayoutMode() {
        // Posted so that it runs after layout. The activity check covers the case where the
        // runnable runs once the fragment is detached.
        binding.tabLayout.post(() -> {
            if (getBaseActivity() == null) return;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            int width;

            getBaseActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            width = displayMetrics.widthPixels;
            // A MeasureSpec of 0 is UNSPECIFIED, so the tabs measure at their natural total width.
            binding.tabLayout.measure(0, 0);

            // If the screen is wider than the tabs, fixed mode spreads them across it. For
            // example, a 1080px screen with tabs measuring 700px switches to fixed, while tabs
            // measuring 1300px keep the mode set in the layout.
            if (width > binding.tabLayout.getMeasuredWidth()) {
                binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
                binding.tabLayout.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        });

    }

    @Override
    public boolean isDrawerRequired() {
        return true;
    }

    @Override
    public boolean isToolbarRequired() {
        // False because this fragment inflates its own toolbar inside its binding.
        return false;
    }

    @Override
    public boolean showBottomNavigation() {
        return true;
    }

    public void setupBadge() {
        // A count of zero or less hides the badge. The text is still set either way.
        int notifyCount = getBaseActivity().getNotifyCount();
        binding.toolbar.badgeNotification.setText(String.valueOf(notifyCount));
        binding.toolbar.badgeNotification.setVisibility(notifyCount > 0 ? View.VISIBLE : View.GONE);
    }

    private void bindUserProfile() {
        // Guests are sent to login. Signed-in users open their own profile, and the button then
        // loads the account's 150-size image once the account request succeeds.
        if (AuthenticationUtils.isGuest(getContext())) {
            binding.toolbar.btnProfile.setOnClickListener(view -> AuthenticationUtils.goLogin(getBaseActivity()));
        } else {
            binding.toolbar.btnProfile.setOnClickListener(v ->
                    getBaseActivity().startFragment(UserProfileFragment.newInstance(AuthenticationUtils.getLoggeInUserId(getContext()))));
            AuthenticationUtils.getCurrentAccount(getContext(), new ResponseHelper<Account>() {

                @Override
                public void onSuccess(Account account) {
                    Glide.with(binding.toolbar.btnProfile)
                            .load(account.getImages().getImage150())
                            .into(binding.toolbar.btnProfile);
                }
            });
        }
    }

    public void setSearchMenuVisibility() {
        binding.toolbar.btnSearch.setVisibility(AuthenticationUtils.isDisableSearch(getContext()) ? View.GONE : View.VISIBLE);
        // The listener is set even when the button is hidden.
        binding.toolbar.btnSearch.setOnClickListener(v ->
                getBaseActivity().startFragment(new SearchHistoryFragment()));
    }

    public void setProfileMenuVisibility() {
        binding.toolbar.btnProfile.setVisibility(AuthenticationUtils.isEnableProfileMenu(getContext()) ? View.VISIBLE : View.GONE);
    }

    public void setToolbarLogoVisibility() {
        // Driven by a static project flag, not by server settings or user settings.
        binding.toolbar.toolbarLogo.setVisibility(CustomProject.enableToolbarLogo ? View.VISIBLE : View.GONE);
    }

}
