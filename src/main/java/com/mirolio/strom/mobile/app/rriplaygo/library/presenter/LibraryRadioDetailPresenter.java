/*
 * Fixes the detail list to type code 4, with a new FavoritesRadioAdapter built from the listener's
 * activity.
 */
package com.mirolio.strom.mobile.app.rriplaygo.library.presenter;

import com.mirolio.strom.mobile.app.rriplaygo.library.LibraryFragmentListener;
import com.mirolio.strom.mobile.app.rriplaygo.library.adapter.FavoritesRadioAdapter;

/**
 * Library detail of the user's favourite radios.
 */
public class LibraryRadioDetailPresenter extends LibraryDetailPresenter {

    public LibraryRadioDetailPresenter(String accountId, LibraryFragmentListener listener) {
        // Type 4 is not 0, so this list never shows the new-playlist button.
        super(accountId, 4, new FavoritesRadioAdapter(listener.getBaseActivity()), listener);
    }
}
