package com.mirolio.strom.mobile.app.rriplaygo.search.fragment;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;

/**
 * Full-screen search with the saved keywords, opened from the toolbars.
 */
public class SearchHistoryFragment extends BaseFragment {

    public SearchHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("search history");
    }
}
