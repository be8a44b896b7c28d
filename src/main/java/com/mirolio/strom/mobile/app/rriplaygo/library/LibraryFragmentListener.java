package com.mirolio.strom.mobile.app.rriplaygo.library;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;

/**
 * Between the library lists and their host fragment: a selected type code, and the activity.
 */
public interface LibraryFragmentListener {

    void onSelect(int index);

    BaseActivity getBaseActivity();
}
