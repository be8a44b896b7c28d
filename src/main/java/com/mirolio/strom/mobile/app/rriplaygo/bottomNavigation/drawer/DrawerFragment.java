/*
 * Shows the drawer menu as a page of the bottom navigation. newInstance packs a title and a
 * toolbar-icon flag into the fragment arguments, and onCreate reads them back into fields.
 * onCreateView inflates the menu layout and hands its root view and the host activity to a
 * DrawerMenuPresenter. The override methods report to the base fragment which shared chrome this
 * page needs.
 */
package com.mirolio.strom.mobile.app.rriplaygo.bottomNavigation.drawer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;
import com.mirolio.strom.mobile.app.rriplaygo.databinding.DrawerMenuBinding;
import com.mirolio.strom.mobile.app.rriplaygo.navigationDrawer.DrawerMenuPresenter;

public class DrawerFragment extends BaseFragment {

    DrawerMenuBinding binding;
    String title;
    /**
     * Stays false when the fragment has no arguments, because onCreate then returns before reading
     * them.
     */
    private boolean canShowToolbarIcon = false;

    DrawerMenuPresenter drawerMenuPresenter;

    @Override
    protected void initOpenPage() {
        // Labels this page "drawer" in the OpenPage record that the base class hook sets up.
        openPage = new OpenPage("drawer");
    }

    public DrawerFragment() {

    }

    @Override
    public boolean showToolbarLogo() {
        return canShowToolbarIcon;
    }

    /**
     * The "title" and "canShowToolbarIcon" keys must match the ones onCreate reads.
     */
    public static DrawerFragment newInstance(String title, boolean canShowToolbarIcon) {
        DrawerFragment drawerFragment = new DrawerFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putBoolean("canShowToolbarIcon", canShowToolbarIcon);
        drawerFragment.setArguments(args);
        return drawerFragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        // Null when the fragment was built without arguments, since onCreate skips setting the
        // title.
        return title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null)
            return;
        // Falls back to "More" when arguments exist but hold no title.
        title = getArguments().getString("title", "More");
        canShowToolbarIcon = getArguments().getBoolean("canShowToolbarIcon", false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DrawerMenuBinding.inflate(inflater, container, false);
        // The presenter gets the inflated root, so it must be created after inflation and before
        // the view is returned.
        drawerMenuPresenter = new DrawerMenuPresenter(binding.getRoot(), getBaseActivity(), false);
        return binding.getRoot();
    }

    @Override
    public boolean isDrawerRequired() {
        return true;
    }

    @Override
    public boolean showBottomNavigation() {
        return true;
    }

    @Override
    public boolean isToolbarRequired() {
        return true;
    }

}
