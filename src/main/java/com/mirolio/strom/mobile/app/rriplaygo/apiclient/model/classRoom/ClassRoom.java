package com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.classRoom;

/**
 * The class room of a private radio; when it is an event, it runs from startDate to endDate and
 * is joined by buying packageId. Dates are ISO-8601 ("2026-12-31T20:00:00Z").
 */
public class ClassRoom {
    private String name;
    private boolean event;
    private String startDate;
    private String endDate;
    private String packageId;

    public String getName() {
        return name;
    }

    public boolean isEvent() {
        return event;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPackageId() {
        return packageId;
    }
}
