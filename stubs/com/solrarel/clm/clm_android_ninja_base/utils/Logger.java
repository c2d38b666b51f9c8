// Stand-in for the Ninja tracking SDK: log helper over android.util.Log.
package com.solrarel.clm.clm_android_ninja_base.utils;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Ninja";

    /** When false, debug and info messages are not logged. */
    public static boolean debug = true;

    private Logger() {
    }

    public static void d(String tag, String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }

    public static void i(String tag, String message) {
        if (debug) {
            Log.i(tag, message);
        }
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void e(String tag, Throwable error) {
        Log.e(tag, StringUtils.getErrorString(error), error);
    }

    public static void e(Throwable error) {
        Log.e(TAG, StringUtils.getErrorString(error), error);
    }

    /** The level is the SDK's debug level; messages are logged at error level whatever it is. */
    public static void e(int level, String tag, String message) {
        Log.e(tag, message);
    }
}
