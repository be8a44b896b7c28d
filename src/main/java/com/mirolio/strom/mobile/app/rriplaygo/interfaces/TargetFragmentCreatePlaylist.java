/*
 * Two callbacks a host implements to receive a playlist after it is created or updated.
 */
package com.mirolio.strom.mobile.app.rriplaygo.interfaces;

import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Playlist;

/**
 * Target of the create/edit playlist screens.
 */
public interface TargetFragmentCreatePlaylist {

    void onPlaylistCreated(Playlist playlist);

    void onPlaylistUpdate(Playlist playlist);
}
