package com.mirolio.strom.mobile.app.rriplaygo.admob;

import com.google.android.gms.ads.AdView;

/**
 * Fills a banner AdView, or leaves it empty when ads are off.
 */
public class AdmobHelper {

    public static void getAds(AdView adView) {
    }
}
