/*
 * A track read from JSON and passed between screens with Parceler, shown to PlayableModel users
 * with name as title, artist name as subtitle, the small cover as image and audio as stream. A
 * long press opens ActionDialog with action type 1 and the track wrapped as a Parcelable. The
 * source fields are only written here, through their setters.
 */
package com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.Player.Model.PlayableModel;
import com.mirolio.strom.mobile.app.rriplaygo.dialog.ActionDialog;

import org.parceler.Parcel;
import org.parceler.Parcels;

/**
 * A track. kind is "music" for a song and "podcast" for an episode; radioId is set for the
 * episodes of a radio.
 */
@Parcel
public class Music implements PlayableModel {
    /**
     * Passed to ActionDialog.newInstance along with the wrapped item; Playlist uses 0 and Radio 4.
     */
    public static final int ACTION_TYPE = 1;

    String id;
    String name;
    String kind;
    String artistId;
    String artistName;
    Album album;
    String coverImageSmall;
    String placeholder;
    String audio;
    String radioId;
    String sourceContentType;
    String sourceContentId;

    @Override
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKind() {
        return kind;
    }

    public String getArtistId() {
        return artistId;
    }

    public String getArtistName() {
        return artistName;
    }

    public Album getAlbum() {
        // A missing album gives a new empty Album, so chained calls get null values instead of a
        // NullPointerException.
        return album == null ? new Album() : album;
    }

    public String getCoverImageSmall() {
        return coverImageSmall;
    }

    @Override
    public String getPlaceholder() {
        return placeholder;
    }

    @Override
    public String getRadioId() {
        return radioId;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getSubtitle() {
        return artistName;
    }

    @Override
    public String getImage() {
        return coverImageSmall;
    }

    @Override
    public String getStreamUrl() {
        return audio;
    }

    @Override
    public void onLongClick(BaseActivity activity) {
        // Parcels.wrap makes the track Parcelable for the dialog's factory; the dialog is shown
        // under the tag "action".
        ActionDialog.newInstance(ACTION_TYPE, Parcels.wrap(this))
                .show(activity.getSupportFragmentManager(), "action");
    }

    @Override
    public void setSourceContentType(String sourceContentType) {
        this.sourceContentType = sourceContentType;
    }

    @Override
    public void setSourceContentId(String sourceContentId) {
        this.sourceContentId = sourceContentId;
    }
}
