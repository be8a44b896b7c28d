package com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.favorites;

/**
 * The signed-in user's ties to a radio: in the library (favored) and subscribed (stay tuned).
 */
public class RadioFavorite {
    private boolean favored;
    private boolean subscribed;

    public boolean isFavored() {
        return favored;
    }

    public boolean isSubscribed() {
        return subscribed;
    }
}
