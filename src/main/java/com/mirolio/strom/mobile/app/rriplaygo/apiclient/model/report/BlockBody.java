package com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.report;

public class BlockBody {
    private final String id;

    public BlockBody(String id) {
        this.id = id;
    }
}
