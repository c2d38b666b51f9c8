/*
 * Reads the default display's metrics once, on the first getInstance call, and caches them in a
 * process-wide instance. Later calls ignore their context and return the same values. Width and
 * height keep the orientation of that first read, while the larger and smaller sizes do not depend
 * on it.
 */
package com.belvibex.verticals.base.helpers;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.belvibex.verticals.base.utils.util.Log;

public class DeviceSizeHelper {

    private static DeviceSizeHelper instance = null;
    private int maximumScreenHeight;
    private int maximumScreenWidth;
    private float pixelFactor;
    private int largerSize;
    private int smallerSize;

    private final static String TAG = DeviceSizeHelper.class.getSimpleName();

    private DeviceSizeHelper(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displaymetrics);

        try {
            maximumScreenWidth = displaymetrics.widthPixels;
            maximumScreenHeight = displaymetrics.heightPixels;
            pixelFactor = displaymetrics.density;

            largerSize = maximumScreenWidth;
            smallerSize = maximumScreenHeight;
            // Example: a screen 1080 wide by 2340 high gives larger 2340 and smaller 1080, and the
            // same screen read in landscape gives the same pair.
            if (smallerSize > largerSize) {
                largerSize = maximumScreenHeight;
                smallerSize = maximumScreenWidth;
            }
        } catch (Exception e) {
            Log.e(TAG, "DeviceSizeHelper() - Cannot define values", e);

            maximumScreenWidth = -1;
            maximumScreenHeight = -1;
            pixelFactor = -1;

            largerSize = -1;
            smallerSize = -1;
        }
    }

    /**
     * Only the first context is used, and its display decides every value.
     */
    public static DeviceSizeHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceSizeHelper(context);
        }
        return instance;
    }


    public int getLargerSize() {
        return largerSize;
    }

    public int getMaximumScreenHeight() {
        return maximumScreenHeight;
    }

    public int getMaximumScreenWidth() {
        return maximumScreenWidth;
    }

    /**
     * DisplayMetrics.density, the number of physical pixels per density-independent pixel.
     */
    public float getPixelFactor() {
        return pixelFactor;
    }

    public int getSmallerSize() {
        return smallerSize;
    }
}
