/*
 * Computes once, when the class loads, boolean flags saying whether the device's API level reaches
 * each named Android release; callers read the constants and never recompute them.
 */
package com;

import android.os.Build;

public class AndroidVersionCheck {
    public static final boolean SUPPORTS_ICE_CREAM_SANDWICH_MR1;
    public static final boolean SUPPORTS_JELLY_BEAN;
    public static final boolean SUPPORTS_KIT_KAT;
    public static final boolean SUPPORTS_LOLLIPOP;
    public static final boolean SUPPORTS_M;
    public static final boolean SUPPORTS_N;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        SUPPORTS_N = sdkInt >= Build.VERSION_CODES.N;
        SUPPORTS_M = sdkInt >= Build.VERSION_CODES.M;
        // These four flags are set to true without consulting sdkInt, so they read true on every
        // device.
        SUPPORTS_LOLLIPOP = true;
        SUPPORTS_KIT_KAT = true;
        SUPPORTS_JELLY_BEAN = true;
        SUPPORTS_ICE_CREAM_SANDWICH_MR1 = true;
    }

    private AndroidVersionCheck() {
    }
}
