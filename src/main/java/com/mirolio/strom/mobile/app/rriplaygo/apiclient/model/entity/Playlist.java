/*
 * A playlist read from JSON and passed around with Parceler. Its getters turn missing values into
 * defaults: an empty caption, kind "playlist", and a new empty owner, images set or track list,
 * while radioId and radio may be null. A long press opens ActionDialog with action type 0.
 */
package com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.dialog.ActionDialog;

import org.parceler.Parcel;
import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

/**
 * A playlist of a user, or of a radio (then radioId and radio are set). kind is "playlist",
 * "radio-series" or "program".
 */
@Parcel
public class Playlist {
    public static final int ACTION_TYPE = 0;

    String id;
    String name;
    String caption;
    String kind;
    String radioId;
    Radio radio;
    Account owner;
    Images images;
    List<Music> musics;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCaption() {
        return caption == null ? "" : caption;
    }

    public String getKind() {
        return kind == null ? "playlist" : kind;
    }

    public String getRadioId() {
        return radioId;
    }

    public Radio getRadio() {
        return radio;
    }

    public Account getOwner() {
        return owner == null ? new Account() : owner;
    }

    public Images getImages() {
        return images == null ? new Images() : images;
    }

    public List<Music> getMusics() {
        // The empty list returned for missing musics is new on each call and not stored, so adding
        // to it changes nothing.
        return musics == null ? new ArrayList<>() : musics;
    }

    public void onLongClick(BaseActivity activity) {
        ActionDialog.newInstance(ACTION_TYPE, Parcels.wrap(this))
                .show(activity.getSupportFragmentManager(), "action");
    }
}
