package com.mirolio.strom.mobile.app.rriplaygo.userprofile.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Tabs of a user profile (titles such as "Playlist" and "Series").
 */
public class UserProfilePagerAdapterSvara extends FragmentStateAdapter {
    private final String mUserId;

    public UserProfilePagerAdapterSvara(Fragment fragment, String userId) {
        super(fragment);
        mUserId = userId;
    }

    public String getPageTitle(int position) {
        return "";
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
