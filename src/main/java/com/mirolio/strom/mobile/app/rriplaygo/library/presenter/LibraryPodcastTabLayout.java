package com.mirolio.strom.mobile.app.rriplaygo.library.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.mirolio.strom.mobile.app.rriplaygo.library.LibraryFragmentListener;

/**
 * Library podcasts: tabs for user and radio podcasts (LibraryPodcastFragment in both modes) in the
 * child FragmentManager.
 */
public class LibraryPodcastTabLayout extends BaseLibraryDetailPresenter {
    private final String mAccountId;
    private final int mType;
    private final LibraryFragmentListener mListener;
    private final FragmentManager mFragmentManager;

    public LibraryPodcastTabLayout(String accountId, int type, LibraryFragmentListener listener, FragmentManager fragmentManager) {
        mAccountId = accountId;
        mType = type;
        mListener = listener;
        mFragmentManager = fragmentManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
