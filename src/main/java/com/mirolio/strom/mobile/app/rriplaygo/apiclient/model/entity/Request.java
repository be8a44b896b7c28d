package com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity;

/**
 * A song request sent to a radio by a listener.
 */
public class Request {
    private String id;
    private String sender;
    private String content;
    private String image;

    public String getSender() {
        return sender;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }
}
