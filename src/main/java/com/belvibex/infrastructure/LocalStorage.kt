/*
 * Provides key-value storage backed by two SharedPreferences files. A plain file holds ordinary
 * strings and booleans, and an Armadillo-encrypted file holds the secured strings. Both files are
 * opened lazily on first use, and every write uses apply, so each change is saved to disk
 * asynchronously. The class is private, so callers can get an instance only through
 * KeyValueStorageFactory.
 */
package com.belvibex.infrastructure

import android.content.Context
import android.content.SharedPreferences
import at.favre.lib.armadillo.Armadillo
import com.belvibex.domain.KeyValueStorage

private class LocalStorage(private val context: Context) : KeyValueStorage {

    private val SECURED_PREFS_FILE_NAME = "secure_local_storage.prefs"
    private val PREFS_FILE_NAME = "local_storage.prefs"

    /**
     * The encryption fingerprint is taken from the context, and Armadillo's KitKat support is
     * switched on.
     */
    private val securePrefs: SharedPreferences by lazy {
        Armadillo.create(context, SECURED_PREFS_FILE_NAME)
            .encryptionFingerprint(context)
            .enableKitKatSupport(true)
            .build()
    }

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Only the plain file is cleared; secured entries remain until removeSecured is called for
     * each key.
     */
    override fun clear() {
        preferences.edit().clear().apply()
    }

    override operator fun get(key: String): String? {
        return preferences.getString(key, null)
    }

    /**
     * A missing key reads as false, the same as a stored false.
     */
    override fun getBoolean(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    override fun getSecured(key: String): String? {
        return securePrefs.getString(key, null)
    }

    override fun put(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    override fun putSecured(key: String, value: String) {
        securePrefs.edit().putString(key, value).apply()
    }

    override fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    override fun removeSecured(key: String) {
        securePrefs.edit().remove(key).apply()
    }

    override fun put(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}

object KeyValueStorageFactory {
    /**
     * Each call creates a new instance, but instances created with the same context open the same
     * two named files.
     */
    fun create(context: Context): KeyValueStorage = LocalStorage(context)
}
