package com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity;

import org.parceler.Parcel;

/**
 * The app a radio belongs to.
 */
@Parcel
public class Apps {
    private String id;

    public String getId() {
        return id;
    }
}
