/*
 * Plain holder for one radio programme read from a response. Only getImages replaces a value: it
 * returns a new empty Images when none was sent, so its callers never get null.
 */
package com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity;

/**
 * A programme of a radio.
 */
public class Show {
    private String id;
    private String name;
    private String schedule;
    private Images images;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSchedule() {
        return schedule;
    }

    public Images getImages() {
        return images == null ? new Images() : images;
    }
}
