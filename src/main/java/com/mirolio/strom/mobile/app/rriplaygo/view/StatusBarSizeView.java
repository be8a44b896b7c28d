/*
 * A plain View with one helper that reads the status bar height from the platform's own resources.
 */
package com.mirolio.strom.mobile.app.rriplaygo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view whose height is the status bar's; getStatusBarHeight() gives that height in px.
 */
public class StatusBarSizeView extends View {

    public StatusBarSizeView(Context context) {
        super(context);
    }

    public StatusBarSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarSizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getStatusBarHeight() {
        // Looks up the platform dimension by name in the "android" package; an id of 0 means it
        // was not found, and the method then returns 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }
}
