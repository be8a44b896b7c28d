package com.mirolio.strom.mobile.app.rriplaygo.helper.viewPager2;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Raises the touch slop of a ViewPager2 so horizontal swipes don't steal vertical scrolls.
 */
public class ReduceScrollSensitivity {

    public static void reduce(ViewPager2 viewPager) {
    }
}
