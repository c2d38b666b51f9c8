package com.belvibex.verticals.base.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed reads and writes on the app's preference file (or a named one). A read gives the default
 * when the key is absent.
 */
public class SharedPreferencesOperations {

    private static final String DEFAULT_PREFERENCES_NAME = "CarsPreferences";

    private final SharedPreferences sharedPreferences;

    private SharedPreferencesOperations(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public static SharedPreferencesOperations getInstance(Context context) {
        return getInstance(context, DEFAULT_PREFERENCES_NAME);
    }

    public static SharedPreferencesOperations getInstance(Context context, String preferencesName) {
        return new SharedPreferencesOperations(
                context.getApplicationContext().getSharedPreferences(preferencesName, Context.MODE_PRIVATE));
    }

    public boolean containsKey(String key) {
        return sharedPreferences.contains(key);
    }

    public String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public int getInteger(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    public void storeValue(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public void storeValue(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public void storeValue(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void storeValue(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    /**
     * With commit set the value is written before this returns; otherwise it is written in the
     * background.
     */
    public void storeValue(String key, String value, boolean commit) {
        write(sharedPreferences.edit().putString(key, value), commit);
    }

    public void storeValue(String key, int value, boolean commit) {
        write(sharedPreferences.edit().putInt(key, value), commit);
    }

    public void storeValue(String key, boolean value, boolean commit) {
        write(sharedPreferences.edit().putBoolean(key, value), commit);
    }

    private static void write(SharedPreferences.Editor editor, boolean commit) {
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * With commit set the removal is written before this returns; otherwise it is written in the
     * background.
     */
    public void removeKey(String key, boolean commit) {
        write(sharedPreferences.edit().remove(key), commit);
    }
}
