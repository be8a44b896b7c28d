package com.mirolio.strom.mobile.app.rriplaygo.apiclient.countly;

/**
 * A page view: the page's name, and for list pages the kind and alias of what it lists.
 * BaseFragment records it when the page is shown.
 */
public class OpenPage {
    private final String page;
    private final String type;
    private final String alias;

    public OpenPage(String page) {
        this(page, null, null);
    }

    public OpenPage(String page, String type, String alias) {
        this.page = page;
        this.type = type;
        this.alias = alias;
    }

    @Override
    public String toString() {
        return type == null ? page : page + " (" + type + ", " + alias + ")";
    }
}
