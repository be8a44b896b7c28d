package com.mirolio.strom.mobile.app.rriplaygo.video;

import com.mirolio.strom.mobile.app.rriplaygo.BaseFragment;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;

/**
 * Screen to create and upload a video.
 */
public class NewVideoFragment extends BaseFragment {

    public NewVideoFragment() {
        // Required empty public constructor
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("new video");
    }
}
