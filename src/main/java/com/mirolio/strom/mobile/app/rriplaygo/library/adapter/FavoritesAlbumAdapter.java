package com.mirolio.strom.mobile.app.rriplaygo.library.adapter;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;

/**
 * Paged list of the user's favourite albums.
 */
public class FavoritesAlbumAdapter extends FavoritesPlaylistAdapter {

    public FavoritesAlbumAdapter(BaseActivity activity) {
        super(activity);
        setKind("album");
    }
}
