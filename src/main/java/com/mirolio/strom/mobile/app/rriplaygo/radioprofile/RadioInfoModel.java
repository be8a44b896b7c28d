package com.mirolio.strom.mobile.app.rriplaygo.radioprofile;

/**
 * One contact/social entry of a radio: label, url (may be null) and icon drawable.
 */
public class RadioInfoModel {
    private final String title;
    private final String url;
    private final int icon;

    public RadioInfoModel(String title, String url, int icon) {
        this.title = title;
        this.url = url;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getIcon() {
        return icon;
    }
}
