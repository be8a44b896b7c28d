package com.mirolio.strom.mobile.app.rriplaygo.rss;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;

/**
 * Imports a podcast from an RSS feed.
 */
public class RSSFragment extends BaseFragment {

    public RSSFragment() {
        // Required empty public constructor
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("rss");
    }
}
