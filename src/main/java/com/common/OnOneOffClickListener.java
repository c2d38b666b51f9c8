package com.common;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets one click through and drops further clicks that come within a second
 * of it, so a double tap does not open a screen or dialog twice.
 */
public abstract class OnOneOffClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000L;

    private long lastClickTime = 0L;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }
}
