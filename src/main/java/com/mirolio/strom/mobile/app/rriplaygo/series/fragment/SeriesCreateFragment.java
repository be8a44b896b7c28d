package com.mirolio.strom.mobile.app.rriplaygo.series.fragment;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;

/**
 * Screen to create a series.
 */
public class SeriesCreateFragment extends BaseFragment {

    public SeriesCreateFragment() {
        // Required empty public constructor
    }

    public static SeriesCreateFragment newInstance() {
        return new SeriesCreateFragment();
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("create series");
    }
}
