/*
 * Lists favourite radios with the kind "radio", keeping FavoritesAdapter's own row and open since
 * it overrides neither.
 */
package com.mirolio.strom.mobile.app.rriplaygo.library.adapter;

import com.mirolio.strom.mobile.app.rriplaygo.BaseActivity;
import com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.entity.Radio;

/**
 * Paged list of the user's favourite radios.
 */
public class FavoritesRadioAdapter extends FavoritesAdapter<Radio> {

    public FavoritesRadioAdapter(BaseActivity activity) {
        super(activity, "radio", Radio.class);
    }
}
