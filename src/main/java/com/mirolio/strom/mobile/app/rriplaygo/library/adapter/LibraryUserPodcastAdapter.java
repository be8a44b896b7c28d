package com.mirolio.strom.mobile.app.rriplaygo.library.adapter;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Music;
import com.mirolio.strom.mobile.app.rriplaygo.library.LibraryFragmentListener;

/**
 * Paged list of the user podcasts in the user's library.
 */
public class LibraryUserPodcastAdapter extends FavoritesAdapter<Music> {

    public LibraryUserPodcastAdapter(LibraryFragmentListener listener) {
        super(listener.getBaseActivity(), "podcast", Music.class);
        mSource = "user";
    }
}
