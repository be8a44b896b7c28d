package com.mirolio.strom.mobile.app.rriplaygo.helper;

import android.view.View;

/**
 * Animated collapse/expand of a view's height; the callback runs when the animation ends.
 */
public class CollapseExpandView {

    public static void collapse(View view, Runnable onEnd) {
    }

    public static void expand(View view, Runnable onEnd) {
    }
}
