package com.mirolio.strom.mobile.app.rriplaygo.library.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirolio.strom.mobile.app.rriplaygo.library.LibraryFragmentListener;

/**
 * Library detail of the user's favourite radios.
 */
public class LibraryRadioDetailPresenter extends BaseLibraryDetailPresenter {
    private final String mAccountId;
    private final LibraryFragmentListener mListener;

    public LibraryRadioDetailPresenter(String accountId, LibraryFragmentListener listener) {
        mAccountId = accountId;
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
