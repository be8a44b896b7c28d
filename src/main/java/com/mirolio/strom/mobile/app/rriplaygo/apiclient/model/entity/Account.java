/*
 * A user read from JSON and passed between screens with Parceler. Most getters return fields as
 * they are, null included; getImages returns a new empty Images when none came, so callers can
 * chain into it.
 */
package com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity;

import org.parceler.Parcel;

/**
 * A user. blocked: this user blocked the signed-in user; unblockable: the signed-in user blocked
 * this user and may lift it.
 */
@Parcel
public class Account {
    private String id;
    private String username;
    private String fullName;
    private String about;
    private boolean blocked;
    private boolean unblockable;
    private String headerImage;
    private Images images;
    /**
     * Unlike images, stats has no fallback and is null when the source omits it.
     */
    private AccountStats stats;
    private boolean followed;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getFullName() {
        return fullName;
    }

    public String getAbout() {
        return about;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isUnblockable() {
        return unblockable;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public AccountStats getStats() {
        return stats;
    }

    public boolean isFollowed() {
        return followed;
    }

    public Images getImages() {
        return images == null ? new Images() : images;
    }
}
