package com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.apps;

/**
 * One action button of the radio profile (layout 4): its type, whether the settings enable it,
 * and whether it is shown active.
 */
public class ChannelActionButton {
    private String type;
    private boolean enable;
    private boolean active;

    public String getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
