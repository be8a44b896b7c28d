package com.mirolio.strom.mobile.app.rriplaygo.document;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;

/**
 * Screen to create and upload a document.
 */
public class FragmentCreateDocument extends BaseFragment {

    public FragmentCreateDocument() {
        // Required empty public constructor
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("create document");
    }
}
