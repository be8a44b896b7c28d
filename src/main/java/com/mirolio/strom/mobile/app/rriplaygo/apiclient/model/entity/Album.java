/*
 * A track's album; Music.getAlbum returns an empty one when the track has none, and its getters
 * then all return null.
 */
package com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity;

import org.parceler.Parcel;

@Parcel
public class Album {
    private String id;
    private String name;
    private String coverImageSmall;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverImageSmall() {
        return coverImageSmall;
    }
}
