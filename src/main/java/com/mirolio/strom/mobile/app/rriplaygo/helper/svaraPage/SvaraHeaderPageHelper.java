package com.mirolio.strom.mobile.app.rriplaygo.helper.svaraPage;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * Collapsing-header helper: fades the title bar in and slides the title up as the app bar
 * collapses (percentage runs from 0 expanded to -1 collapsed).
 */
public class SvaraHeaderPageHelper {

    public SvaraHeaderPageHelper(Context context) {
    }

    public void computeAlpha(float percentage, View titleBackground, View bgStatusBar) {
        titleBackground.setAlpha(-percentage);
        bgStatusBar.setAlpha(-percentage);
    }

    public void moveTitle(float percentage, Resources resources, View title) {
        title.setTranslationY((1 + percentage) * 16 * resources.getDisplayMetrics().density);
    }
}
