/*
 * Keeps the device's screen dimensions, with the smaller side as the width and the larger as the
 * height, cached in fields and persisted in shared preferences. A soft-referenced singleton holds
 * the application context; if the garbage collector clears it, getInstance builds a new one whose
 * fields start at zero and are reloaded lazily from preferences. initializeGlobalValues records
 * the sizes once, and later lookups choose between them by orientation.
 */
package com.belvibex.verticals.base.core;

import android.content.Context;
import android.content.res.Configuration;

import com.belvibex.verticals.base.helpers.DeviceSizeHelper;
import com.belvibex.verticals.base.helpers.SharedPreferencesOperations;

import java.lang.ref.SoftReference;

public class GlobalValues {

    /**
     * Maximum screen width available on the device in APP.
     */
    private static final String SHARED_PREFERENCES_KEY_MAXIMUM_SCREEN_WIDTH = "MaximumScreenWidth";
    /**
     * Maximum screen height available on the device in APP.
     */
    private static final String SHARED_PREFERENCES_KEY_MAXIMUM_SCREEN_HEIGHT = "MaximumScreenHeight";
    /**
     * A soft reference lets the instance be reclaimed under memory pressure, while the persisted
     * values survive that.
     */
    private static SoftReference<GlobalValues> instanceRef = null;
    protected Context context;
    private int maximumScreenWidth;
    private int maximumScreenHeight;

    private GlobalValues(Context context) {
        // Only the application context is kept, so a passed Activity is not retained by the
        // singleton.
        this.context = context.getApplicationContext();
    }

    public synchronized static GlobalValues getInstance(Context context) {
        if (instanceRef == null || instanceRef.get() == null) {
            instanceRef = new SoftReference<GlobalValues>(new GlobalValues(context));
        }
        return instanceRef.get();
    }

    private boolean isGlobalValuesInitialized() {
        // Only the width is checked, so a stored width above zero counts as initialized even if no
        // height was saved.
        return retrieveMaximumScreenWidth() > 0;
    }

    private int retrieveMaximumScreenHeight() {
        if (maximumScreenHeight <= 0) {
            maximumScreenHeight = SharedPreferencesOperations.getInstance(context).getInteger(SHARED_PREFERENCES_KEY_MAXIMUM_SCREEN_HEIGHT, 0);
        }
        return maximumScreenHeight;
    }

    private void storeMaximumScreenHeight(int maximumScreenHeight) {
        // Writing is skipped when the field already holds the value or when the value loaded from
        // preferences matches it; otherwise both the field and preferences are updated.
        if (this.maximumScreenHeight > 0 && this.maximumScreenHeight == maximumScreenHeight) {
            return;
        }
        this.maximumScreenHeight = retrieveMaximumScreenHeight();
        if (this.maximumScreenHeight > 0 && this.maximumScreenHeight == maximumScreenHeight) {
            return;
        }
        this.maximumScreenHeight = maximumScreenHeight;
        SharedPreferencesOperations.getInstance(context.getApplicationContext()).storeValue(SHARED_PREFERENCES_KEY_MAXIMUM_SCREEN_HEIGHT, maximumScreenHeight, false);
    }

    private void storeMaximumScreenWidth(int maximumScreenWidth) {
        if (this.maximumScreenWidth > 0 && this.maximumScreenWidth == maximumScreenWidth) {
            return;
        }
        this.maximumScreenWidth = retrieveMaximumScreenWidth();
        if (this.maximumScreenWidth > 0 && this.maximumScreenWidth == maximumScreenWidth) {
            return;
        }
        this.maximumScreenWidth = maximumScreenWidth;
        SharedPreferencesOperations.getInstance(context.getApplicationContext()).storeValue(SHARED_PREFERENCES_KEY_MAXIMUM_SCREEN_WIDTH, maximumScreenWidth, false);
    }

    public void initializeGlobalValues(DeviceSizeHelper deviceSizeHelper) {
        if (!isGlobalValuesInitialized()) {
            // The smaller side is stored as the width and the larger as the height, so a 1080 by
            // 1920 screen gives width 1080 and height 1920 however the device is held.
            final int smallerSize = deviceSizeHelper.getSmallerSize();
            final int largerSize = deviceSizeHelper.getLargerSize();
            if (smallerSize >= 0) {
                storeMaximumScreenWidth(smallerSize);
            }
            if (largerSize >= 0) {
                storeMaximumScreenHeight(largerSize);
            }
        }
    }

    public int retrieveMaximumScreenWidth() {
        // Zero, the preferences default, means nothing was stored yet, so each call reads
        // preferences again until a positive width is found.
        if (maximumScreenWidth <= 0) {
            maximumScreenWidth = SharedPreferencesOperations.getInstance(context).getInteger(SHARED_PREFERENCES_KEY_MAXIMUM_SCREEN_WIDTH, 0);
        }
        return maximumScreenWidth;
    }

    public int retrieveScreenWidthAccordingToOrientation(Context context) {
        return retrieveScreenWidthAccordingToOrientation(context.getResources().getConfiguration().orientation);
    }

    public int retrieveScreenWidthAccordingToOrientation(int orientation) {
        // Portrait returns the stored smaller side and any other orientation the larger; for the
        // 1080 by 1920 example, landscape gives 1920.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return retrieveMaximumScreenWidth();
        } else {
            return retrieveMaximumScreenHeight();
        }
    }
}
