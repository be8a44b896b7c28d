package com.mirolio.strom.mobile.app.rriplaygo.helper;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll-direction detector for a NestedScrollView: hide() when scrolling down, show() when
 * scrolling up.
 */
public abstract class NestedScrollShowHide implements NestedScrollView.OnScrollChangeListener {

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > oldScrollY) {
            hide();
        } else if (scrollY < oldScrollY) {
            show();
        }
    }

    public abstract void show();

    public abstract void hide();
}
