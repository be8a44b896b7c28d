package com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity;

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
