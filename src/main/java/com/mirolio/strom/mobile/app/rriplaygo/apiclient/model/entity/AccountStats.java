/*
 * Follower and following counts; an omitted count stays 0, but an explicit null comes through as
 * null.
 */
package com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity;

import org.parceler.Parcel;

@Parcel
public class AccountStats {
    private Integer followers = 0;
    private Integer followings = 0;

    public Integer getFollowers() {
        return followers;
    }

    public Integer getFollowings() {
        return followings;
    }
}
