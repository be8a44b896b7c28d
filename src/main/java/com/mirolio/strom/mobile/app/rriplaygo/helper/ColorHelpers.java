package com.mirolio.strom.mobile.app.rriplaygo.helper;

import android.graphics.Color;

public class ColorHelpers {

    /**
     * The same colour with its alpha scaled by factor (0.4f keeps 40% of it).
     */
    public static int adjustAlpha(int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
