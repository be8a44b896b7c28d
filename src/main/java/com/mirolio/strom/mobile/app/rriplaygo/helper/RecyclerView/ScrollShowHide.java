package com.mirolio.strom.mobile.app.rriplaygo.helper.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll-direction detector for a RecyclerView: hide() when scrolling down, show() when scrolling
 * up.
 */
public abstract class ScrollShowHide extends RecyclerView.OnScrollListener {

    public abstract void show();

    public abstract void hide();
}
