/*
 * Wraps one SharedPreferences with get and put overloads chosen by the type of the default or the
 * value. A key must be read with the same type it was written with, since SharedPreferences throws
 * ClassCastException otherwise. Every write opens its own editor and commits it asynchronously
 * with apply(), so several puts are separate edits. storeValue and getString only delegate to put
 * and get.
 */
package com.belvibex.verticals.cars.startup.model.repository.datasources.sharedpreferences.utils

import android.content.SharedPreferences

/**
 * Typed reads and writes on one preference file. A read gives the default when the key is absent.
 */
class SharedPreferencesOperations(private val sharedPreferences: SharedPreferences) {

    fun containsKey(key: String): Boolean = sharedPreferences.contains(key)

    /**
     * The elvis operator turns a null from getString into the default, so this overload never
     * returns null.
     */
    fun get(key: String, defaultValue: String): String =
        sharedPreferences.getString(key, defaultValue) ?: defaultValue

    fun get(key: String, defaultValue: Boolean): Boolean = sharedPreferences.getBoolean(key, defaultValue)

    fun get(key: String, defaultValue: Int): Int = sharedPreferences.getInt(key, defaultValue)

    fun get(key: String, defaultValue: Long): Long = sharedPreferences.getLong(key, defaultValue)

    fun get(key: String, defaultValue: Float): Float = sharedPreferences.getFloat(key, defaultValue)

    fun getString(key: String, defaultValue: String): String = get(key, defaultValue)

    /**
     * A null value removes the key, per the SharedPreferences editor contract, so later reads
     * return the default.
     */
    fun put(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun put(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun put(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    fun put(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    fun put(key: String, value: Float) {
        sharedPreferences.edit().putFloat(key, value).apply()
    }

    fun storeValue(key: String, value: String?) = put(key, value)

    fun storeValue(key: String, value: Boolean) = put(key, value)

    fun storeValue(key: String, value: Int) = put(key, value)

    fun storeValue(key: String, value: Long) = put(key, value)

    fun clear() {
        sharedPreferences.edit().clear().apply()
    }
}
