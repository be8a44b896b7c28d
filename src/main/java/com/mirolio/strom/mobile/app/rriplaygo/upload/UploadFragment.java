package com.mirolio.strom.mobile.app.rriplaygo.upload;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;

/**
 * Screen to upload a podcast episode.
 */
public class UploadFragment extends BaseFragment {

    public UploadFragment() {
        // Required empty public constructor
    }

    public static UploadFragment newInstance() {
        return new UploadFragment();
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("upload");
    }
}
