/*
 * Lists favourite artists through FavoritesAdapter with the kind "artist". row turns each artist
 * into four display strings, and open starts the artist screen for the tapped position.
 */
package com.mirolio.strom.mobile.app.rriplaygo.library.adapter;

import android.view.View;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Images;
import com.mirolio.strom.mobile.app.rriplaygo.artist.Artist;
import com.mirolio.strom.mobile.app.rriplaygo.artist.ArtistFragment;

/**
 * Paged list of the user's favourite artists.
 */
public class FavoritesArtistAdapter extends FavoritesAdapter<Artist> {

    public FavoritesArtistAdapter(BaseActivity activity) {
        super(activity, "artist", Artist.class);
    }

    @Override
    String[] row(Artist artist) {
        // An artist with no images falls back to a new Images object instead of reading from null.
        Images images = artist.images == null ? new Images() : artist.images;
        return new String[]{artist.name, "Artist", images.getPlaceholder(), images.getImage150()};
    }

    @Override
    void open(int position, View view) {
        // Only the id of the tapped artist goes to the artist screen.
        mBaseActivity.startFragment(ArtistFragment.newInstance(get(position).id));
    }
}
