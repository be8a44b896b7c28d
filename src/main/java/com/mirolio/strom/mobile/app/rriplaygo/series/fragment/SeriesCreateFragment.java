/*
 * Series variant of the create screen: it supplies only a title, a page name and the kind
 * "series". fileTypes is not overridden, so the file picker stays hidden and saving needs only a
 * title.
 */
package com.mirolio.strom.mobile.app.rriplaygo.series.fragment;

import android.content.Context;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;
import com.mirolio.strom.mobile.app.rriplaygo.social.CreateContentFragment;

/**
 * Screen to create a series.
 */
public class SeriesCreateFragment extends CreateContentFragment {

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

    @Override
    public String getFragmentTitle(Context context) {
        return "New series";
    }

    @Override
    protected String kind() {
        return "series";
    }
}
