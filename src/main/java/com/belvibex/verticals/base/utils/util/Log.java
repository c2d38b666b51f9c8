/*
 * Two volatile fields, the prefix and the debug switch, are shared by all callers. Until
 * configFromContext runs, debugEnabled stays true and verbose and debug messages pass.
 */
package com.belvibex.verticals.base.utils.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The app's log: passes messages on to {@link android.util.Log}, each tag prefixed with the prefix set by
 * {@link #setTagPrefix}. Verbose and debug messages are dropped once {@link #configFromContext} has found an app
 * that is not debuggable.
 */
public final class Log {

    /**
     * Volatile so a prefix set on one thread is seen by logging on any other.
     */
    private static volatile String tagPrefix = "";

    private static volatile boolean debugEnabled = true;

    private Log() {
    }

    public static void setTagPrefix(String prefix) {
        // Null resets to no prefix, so tag() never prepends "null".
        tagPrefix = prefix == null ? "" : prefix;
    }

    public static void configFromContext(Context context) {
        // Can be called again; a debuggable app turns verbose and debug output back on.
        debugEnabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private static String tag(String tag) {
        return tagPrefix + tag;
    }

    public static void v(String tag, String message) {
        if (debugEnabled) {
            // String.valueOf turns a null message into the text "null".
            android.util.Log.v(tag(tag), String.valueOf(message));
        }
    }

    public static void d(String tag, String message) {
        if (debugEnabled) {
            android.util.Log.d(tag(tag), String.valueOf(message));
        }
    }

    public static void d(String tag, String message, Throwable throwable) {
        if (debugEnabled) {
            android.util.Log.d(tag(tag), String.valueOf(message), throwable);
        }
    }

    public static void i(String tag, String message) {
        // Info, warning and error messages pass whatever debugEnabled says.
        android.util.Log.i(tag(tag), String.valueOf(message));
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag(tag), String.valueOf(message));
    }

    public static void w(String tag, String message, Throwable throwable) {
        android.util.Log.w(tag(tag), String.valueOf(message), throwable);
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag(tag), String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag(tag), String.valueOf(message), throwable);
    }
}
