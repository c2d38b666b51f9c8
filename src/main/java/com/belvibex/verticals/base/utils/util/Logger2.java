/*
 * Every method except logInfo forwards to Log, so it gets the tag prefix and the debug filter.
 * Method names map onto levels: debug, log and logDebug are debug messages; warn is a warning;
 * error and logError are errors.
 */
package com.belvibex.verticals.base.utils.util;

/**
 * The legacy screens' log: the same messages under several names, all passed on to {@link Log}.
 */
public final class Logger2 {

    private Logger2() {
    }

    public static void debug(String tag, String message) {
        // Goes through Log.d, so it is dropped in a non-debuggable app once Log has been
        // configured.
        Log.d(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logInfo(String tag, String message) {
        // Calls the platform log directly, so the tag gets no prefix.
        android.util.Log.i(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
