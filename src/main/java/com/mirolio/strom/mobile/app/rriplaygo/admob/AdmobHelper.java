package com.mirolio.strom.mobile.app.rriplaygo.admob;

import android.view.View;

import com.google.android.gms.ads.AdView;

/**
 * Fills a banner AdView. This build has no ads service, so the banner takes no room.
 */
public class AdmobHelper {

    public static void getAds(AdView adView) {
        adView.setVisibility(View.GONE);
    }
}
