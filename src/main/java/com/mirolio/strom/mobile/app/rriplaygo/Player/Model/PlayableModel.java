package com.mirolio.strom.mobile.app.rriplaygo.Player.Model;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;

/**
 * What the player queues: a track, a radio or a podcast episode.
 */
public interface PlayableModel {
    String getId();

    /**
     * The radio the item belongs to; a radio returns its own id.
     */
    String getRadioId();

    String getTitle();

    String getSubtitle();

    String getImage();

    String getPlaceholder();

    String getStreamUrl();

    /**
     * Opens the item's action sheet.
     */
    void onLongClick(BaseActivity activity);

    /**
     * Where the item was played from (type and id of the list), kept with the queue.
     */
    void setSourceContentType(String type);

    void setSourceContentId(String id);
}
