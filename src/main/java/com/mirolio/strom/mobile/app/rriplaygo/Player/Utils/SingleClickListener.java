package com.mirolio.strom.mobile.app.rriplaygo.Player.Utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores clicks coming within the interval (ms) after the last one it
 * took.
 */
public abstract class SingleClickListener implements View.OnClickListener {
    private static final long DEFAULT_INTERVAL = 1000;

    private final long interval;
    private long lastClickTime = 0;

    public SingleClickListener() {
        this(DEFAULT_INTERVAL);
    }

    public SingleClickListener(long interval) {
        this.interval = interval;
    }

    public abstract void performClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return;
        }
        lastClickTime = now;
        performClick(v);
    }
}
