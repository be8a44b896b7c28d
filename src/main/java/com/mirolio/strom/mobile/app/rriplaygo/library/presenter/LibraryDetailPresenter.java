package com.mirolio.strom.mobile.app.rriplaygo.library.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.EndlessScrollAdapter;
import com.mirolio.strom.mobile.app.rriplaygo.library.LibraryFragmentListener;

/**
 * Library detail list of one type code, paged by the given adapter.
 */
public class LibraryDetailPresenter extends BaseLibraryDetailPresenter {
    private final String mAccountId;
    private final int mType;
    private final EndlessScrollAdapter mAdapter;
    private final LibraryFragmentListener mListener;

    public LibraryDetailPresenter(String accountId, int type, EndlessScrollAdapter adapter, LibraryFragmentListener listener) {
        mAccountId = accountId;
        mType = type;
        mAdapter = adapter;
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
