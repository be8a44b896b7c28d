/*
 * Body sent by ReportService's report, block and unblock; reason stays null unless the
 * two-argument constructor sets it.
 */
package com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.report;

public class BlockBody {
    private final String id;
    private String reason;

    public BlockBody(String id) {
        this.id = id;
    }

    public BlockBody(String id, String reason) {
        this(id);
        this.reason = reason;
    }
}
