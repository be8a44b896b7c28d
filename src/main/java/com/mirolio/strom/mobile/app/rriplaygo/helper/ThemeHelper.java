package com.mirolio.strom.mobile.app.rriplaygo.helper;

import android.content.Context;
import android.util.TypedValue;

public class ThemeHelper {

    /**
     * Resolves a colour attribute of the context's theme, following references to colour
     * resources.
     */
    public static int getColorAttr(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        if (typedValue.resourceId != 0) {
            return context.getResources().getColor(typedValue.resourceId, context.getTheme());
        }
        return typedValue.data;
    }
}
