// Stand-in for the wunderlist SlidingLayer view (com.wunderlist.slidinglayer.SlidingLayer), which
// is not served here: a layer that slides up open over what lies below it, and down closed, leaving
// its top offset distance in sight.
package com.wunderlist.slidinglayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SlidingLayer extends FrameLayout {
    private boolean opened = false;
    private int offsetDistance = 0;

    public SlidingLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOffsetDistance(int offsetDistance) {
        this.offsetDistance = offsetDistance;
        slide(false);
    }

    public void openLayer(boolean smoothAnimation) {
        opened = true;
        slide(smoothAnimation);
    }

    public void closeLayer(boolean smoothAnimation) {
        opened = false;
        slide(smoothAnimation);
    }

    private void slide(boolean smoothAnimation) {
        float y = opened ? 0 : Math.max(0, getHeight() - offsetDistance);
        if (smoothAnimation) {
            animate().translationY(y).setDuration(250).start();
        } else {
            setTranslationY(y);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        slide(false);
    }
}
