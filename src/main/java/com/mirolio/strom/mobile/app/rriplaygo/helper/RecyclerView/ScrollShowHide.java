package com.mirolio.strom.mobile.app.rriplaygo.helper.RecyclerView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll-direction detector for a RecyclerView: hide() when scrolling down, show() when scrolling
 * up.
 */
public abstract class ScrollShowHide extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            hide();
        } else if (dy < 0) {
            show();
        }
    }

    public abstract void show();

    public abstract void hide();
}
