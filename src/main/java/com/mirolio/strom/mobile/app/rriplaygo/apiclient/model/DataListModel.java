/*
 * One page of tracks read from JSON; a missing list reads as a fresh empty list that is not stored
 * back.
 */
package com.mirolio.strom.mobile.app.rriplaygo.apiclient.model;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Music;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of tracks.
 */
public class DataListModel {
    private List<Music> dataList;

    public List<Music> getDataList() {
        return dataList == null ? new ArrayList<>() : dataList;
    }
}
