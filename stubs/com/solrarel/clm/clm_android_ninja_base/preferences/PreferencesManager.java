// Stand-in for the Ninja tracking SDK: keeps the current session value
// ("<sessionLong>-<sessionLongCounter>-<session>-<counter>") in SharedPreferences.
package com.solrarel.clm.clm_android_ninja_base.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesManager {
    private static final String FILE = "ninja_preferences";
    private static final String SESSION = "session";
    private static final String LAST_EVENT = "last_event";
    private static Context context;

    private PreferencesManager() {
    }

    public static void setContext(Context context) {
        PreferencesManager.context = context.getApplicationContext();
    }

    private static SharedPreferences prefs() {
        return context == null ? null : context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getSessionValue() {
        SharedPreferences prefs = prefs();
        return prefs == null ? "" : prefs.getString(SESSION, "");
    }

    public static void setSessionValue(String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().putString(SESSION, value).commit();
    }

    public static long getLastEventTime() {
        SharedPreferences prefs = prefs();
        return prefs == null ? 0 : prefs.getLong(LAST_EVENT, 0);
    }

    public static void setLastEventTime(long time) {
        SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().putLong(LAST_EVENT, time).commit();
    }
}
