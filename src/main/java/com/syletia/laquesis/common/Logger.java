package com.syletia.laquesis.common;

import android.util.Log;

/**
 * Laquesis log helper. Debug and info lines are written only while {@link #debug} is on (set
 * from LaquesisConfig.shouldLog at init); errors are always written.
 */
public final class Logger {
    private static final String TAG = "Laquesis";

    public static boolean debug = false;

    private Logger() {
    }

    public static void d(String message) {
        d(TAG, message);
    }

    public static void d(String tag, String message) {
        if (debug) Log.d(tag, String.valueOf(message));
    }

    public static void i(String message) {
        i(TAG, message);
    }

    public static void i(String tag, String message) {
        if (debug) Log.i(tag, String.valueOf(message));
    }

    public static void e(String message) {
        e(TAG, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /** The class and message of an error, as sent with error events. */
    public static String getErrorString(Throwable error) {
        if (error == null) return "";
        return error.getClass().getSimpleName() + ": " + error.getMessage();
    }
}
