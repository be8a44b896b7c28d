package com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.apps;

/**
 * Which kinds of content the app offers.
 */
public class AppContents {
    private boolean document;

    public boolean isDocument() {
        return document;
    }
}
