package com.mirolio.strom.mobile.app.rriplaygo.library.adapter;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;

/**
 * Paged list of the user's favourite series.
 */
public class FavoritesSeriesAdapter extends FavoritesPlaylistAdapter {

    public FavoritesSeriesAdapter(BaseActivity activity) {
        super(activity);
        setKind("series");
    }
}
