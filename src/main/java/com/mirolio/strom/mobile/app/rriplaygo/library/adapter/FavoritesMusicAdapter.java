/*
 * Lists favourite tracks with the kind "music". It overrides neither row nor open, so both keep
 * FavoritesAdapter's behaviour.
 */
package com.mirolio.strom.mobile.app.rriplaygo.library.adapter;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Music;

/**
 * Paged list of the user's favourite tracks.
 */
public class FavoritesMusicAdapter extends FavoritesAdapter<Music> {

    public FavoritesMusicAdapter(BaseActivity activity) {
        super(activity, "music", Music.class);
    }
}
