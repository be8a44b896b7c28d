package com.mirolio.strom.mobile.app.rriplaygo.userprofile.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.mirolio.strom.mobile.app.rriplaygo.library.fragment.LibraryDetailFragment;
import com.mirolio.strom.mobile.app.rriplaygo.social.SocialFragment;

/**
 * Tabs of a user profile: the user's playlists and series (library types 0 and 6) and posts.
 */
public class UserProfilePagerAdapterSvara extends FragmentStateAdapter {
    private static final String[] TITLES = {"Playlist", "Series", "Posts"};
    private final String mUserId;

    /**
     * Built in the fragment's onCreateView: the pages live as long as its view.
     */
    public UserProfilePagerAdapterSvara(Fragment fragment, String userId) {
        super(fragment.getChildFragmentManager(), fragment.getViewLifecycleOwner().getLifecycle());
        mUserId = userId;
    }

    public String getPageTitle(int position) {
        return TITLES[position];
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return position == 2 ? SocialFragment.newInstance(mUserId) : LibraryDetailFragment.newInstance(mUserId, position * 6);
    }

    @Override
    public int getItemCount() {
        return TITLES.length;
    }
}
