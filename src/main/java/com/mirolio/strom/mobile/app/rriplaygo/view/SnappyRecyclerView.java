/*
 * Adds snapping to RecyclerView: when the view is attached to a window, it attaches a
 * LinearSnapHelper, which settles a scroll or fling with the nearest item centred. The three
 * constructors only pass their arguments on.
 */
package com.mirolio.strom.mobile.app.rriplaygo.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that snaps to its items (used in row_curation_dark).
 */
public class SnappyRecyclerView extends RecyclerView {

    public SnappyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SnappyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SnappyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // attachToRecyclerView sets a fling listener and fails if one is already there. Checking
        // first keeps a second attach, or a caller's own fling listener, from causing that
        // failure.
        if (getOnFlingListener() == null) {
            new LinearSnapHelper().attachToRecyclerView(this);
        }
    }
}
