/*
 * Builds a two-tab podcast view in code: a ViewPager whose pages are created in the
 * FragmentManager passed in, and a TabLayout tied to it, stacked by column. Each page is a
 * LibraryPodcastFragment whose mode is its position.
 */
package com.mirolio.strom.mobile.app.rriplaygo.library.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mirolio.strom.mobile.app.rriplaygo.R;
import com.mirolio.strom.mobile.app.rriplaygo.library.LibraryFragmentListener;
import com.mirolio.strom.mobile.app.rriplaygo.library.fragment.LibraryPodcastFragment;

/**
 * Library podcasts: tabs for user and radio podcasts (LibraryPodcastFragment in both modes) in the
 * child FragmentManager.
 */
public class LibraryPodcastTabLayout extends BaseLibraryDetailPresenter {
    /**
     * Owns the page fragments; FragmentPagerAdapter adds them into the container that has the
     * pager's id.
     */
    private final FragmentManager mFragmentManager;

    public LibraryPodcastTabLayout(String accountId, int type, LibraryFragmentListener listener, FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPager pager = new ViewPager(inflater.getContext());
        // A fixed id, so that the pages find their container in a rebuilt view.
        pager.setId(R.id.viewPager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state; the other stays started.
        pager.setAdapter(new FragmentPagerAdapter(mFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // MODE_USER_PODCAST is 0, MODE_RADIO_PODCAST 1.
                return LibraryPodcastFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                // Two pages: position 0 is the users tab and position 1 the radios tab, each
                // position also serving as the podcast mode.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Users" : "Radios";
            }
        });
        TabLayout tabLayout = new TabLayout(inflater.getContext());
        // setupWithViewPager builds the tabs from getCount and getPageTitle, so the tab labels
        // follow the adapter.
        tabLayout.setupWithViewPager(pager);
        return column(tabLayout, pager);
    }
}
