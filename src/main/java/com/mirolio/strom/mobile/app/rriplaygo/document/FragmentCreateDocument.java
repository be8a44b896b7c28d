/*
 * Configures the shared content-creation screen for documents by supplying its page name, title,
 * accepted MIME type patterns and content kind.
 */
package com.mirolio.strom.mobile.app.rriplaygo.document;

import android.content.Context;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly.OpenPage;
import com.mirolio.strom.mobile.app.rriplaygo.social.CreateContentFragment;

/**
 * Screen to create and upload a document.
 */
public class FragmentCreateDocument extends CreateContentFragment {

    public FragmentCreateDocument() {
        // Required empty public constructor
    }

    @Override
    protected void initOpenPage() {
        openPage = new OpenPage("create document");
    }

    @Override
    public String getFragmentTitle(Context context) {
        return "New document";
    }

    @Override
    protected String[] fileTypes() {
        // The wildcards match any application or text subtype, such as application/pdf or
        // text/plain.
        return new String[]{"application/*", "text/*"};
    }

    @Override
    protected String kind() {
        return "documents";
    }
}
