package com.mirolio.strom.mobile.app.rriplaygo.upload;

import android.content.Context;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;
import com.mirolio.strom.mobile.app.rriplaygo.social.CreateContentFragment;

/**
 * Screen to upload a podcast episode.
 */
public class UploadFragment extends CreateContentFragment {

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

    @Override
    public String getFragmentTitle(Context context) {
        return "Upload podcast";
    }

    @Override
    protected String[] fileTypes() {
        // A MIME pattern matching any audio subtype.
        return new String[]{"audio/*"};
    }

    @Override
    protected String kind() {
        return "podcasts";
    }
}
