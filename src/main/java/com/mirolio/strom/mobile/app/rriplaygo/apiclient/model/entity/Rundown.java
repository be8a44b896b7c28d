package com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity;

/**
 * One played item of a radio's rundown: a song, an advert or a sound, at a time.
 */
public class Rundown {
    private String timestamp;
    private String content;
    private String type;

    public String getTimestamp() {
        return timestamp;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type == null ? "" : type;
    }
}
