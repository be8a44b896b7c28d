package com.mirolio.strom.mobile.app.rriplaygo.membership;

/**
 * Payment key handed out by the payment API; it goes into the payment page URL.
 */
public class KeyModel {
    private String key;

    public String getKey() {
        return key;
    }
}
