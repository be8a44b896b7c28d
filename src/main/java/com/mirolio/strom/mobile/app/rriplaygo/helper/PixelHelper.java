/*
 * Converts density-independent pixels to whole pixels, e.g. 8 dp at density 2 gives 16.
 */
package com.mirolio.strom.mobile.app.rriplaygo.helper;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public class PixelHelper {

    public static int dpToPixel(float dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }
}
