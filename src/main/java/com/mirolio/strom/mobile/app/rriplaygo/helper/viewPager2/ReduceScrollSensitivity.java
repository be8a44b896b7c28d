package com.mirolio.strom.mobile.app.rriplaygo.helper.viewPager2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Raises the touch slop of a ViewPager2 so horizontal swipes don't steal vertical scrolls.
 */
public class ReduceScrollSensitivity {

    public static void reduce(ViewPager2 viewPager) {
        // The pager's only child is its RecyclerView; the paging slop is twice the default.
        ((RecyclerView) viewPager.getChildAt(0)).setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING);
    }
}
