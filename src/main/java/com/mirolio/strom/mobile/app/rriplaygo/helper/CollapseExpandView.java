/*
 * Hides or shows a view by scaling its height from the top edge over 200 ms, then runs the
 * callback.
 */
package com.mirolio.strom.mobile.app.rriplaygo.helper;

import android.view.View;

/**
 * Animated collapse/expand of a view's height; the callback runs when the animation ends.
 */
public class CollapseExpandView {
    private static final long DURATION = 200;

    public static void collapse(View view, Runnable onEnd) {
        view.setPivotY(0);
        view.animate().scaleY(0f).setDuration(DURATION).withEndAction(() -> {
            view.setVisibility(View.GONE);
            // Scale returns to 1 while hidden, so a later expand or setVisibility shows full
            // height.
            view.setScaleY(1f);
            onEnd.run();
        });
    }

    public static void expand(View view, Runnable onEnd) {
        view.setPivotY(0);
        // Only a hidden view starts from zero; a visible one animates from its current scale.
        if (view.getVisibility() != View.VISIBLE) {
            view.setScaleY(0f);
            view.setVisibility(View.VISIBLE);
        }
        view.animate().scaleY(1f).setDuration(DURATION).withEndAction(onEnd);
    }
}
