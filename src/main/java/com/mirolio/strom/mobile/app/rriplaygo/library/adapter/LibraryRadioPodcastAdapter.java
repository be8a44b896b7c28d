package com.mirolio.strom.mobile.app.rriplaygo.library.adapter;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Music;
import com.mirolio.strom.mobile.app.rriplaygo.library.LibraryFragmentListener;

/**
 * Paged list of the radio podcasts in the user's library.
 */
public class LibraryRadioPodcastAdapter extends FavoritesAdapter<Music> {

    public LibraryRadioPodcastAdapter(LibraryFragmentListener listener) {
        super(listener.getBaseActivity(), "podcast", Music.class);
        mSource = "radio";
    }
}
