/*
 * Sets up the shared content-creation screen for a new video. It uses "new video" as the page name
 * and "videos" as the kind, and shows the address field of the base form.
 */
package com.mirolio.strom.mobile.app.rriplaygo.video;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;
import com.mirolio.strom.mobile.app.rriplaygo.social.CreateContentFragment;

/**
 * Screen to create and upload a video.
 */
public class NewVideoFragment extends CreateContentFragment {

    public NewVideoFragment() {
        // Required empty public constructor
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("new video");
    }

    @Override
    public String getFragmentTitle(Context context) {
        return "New video";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base class's onViewCreated. Among these screens, only the video one makes
        // this field visible.
        etAddress.setVisibility(View.VISIBLE);
    }

    @Override
    protected String kind() {
        return "videos";
    }
}
