/*
 * Makes a TextView bold by deriving a bold style from its current typeface.
 */
package com.mirolio.strom.mobile.app.rriplaygo.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontHelper {

    public static void Bold(Context context, TextView textView) {
        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.BOLD));
    }
}
