package com.mirolio.strom.mobile.app.rriplaygo.Player.listener;

import android.support.v4.media.session.MediaControllerCompat;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;

/**
 * What a screen asks of the player's host activity.
 */
public interface PlayerFragmentRequest {
    BaseActivity requestBaseActivity();

    /**
     * The id of the item now playing, empty when nothing is.
     */
    String getPlayingId();

    MediaControllerCompat getController();
}
