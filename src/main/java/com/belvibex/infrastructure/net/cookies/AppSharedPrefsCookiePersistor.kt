/*
 * Persists cookies in an encrypted SharedPreferences file, one entry per cookie keyed by scheme,
 * domain, path and name, with SerializableCookie encoding the value. loadAll decodes every stored
 * string and skips any that are null, empty or fail to decode. saveAll and removeAll gather their
 * edits into one editor and write them with a single asynchronous apply.
 */
package com.belvibex.infrastructure.net.cookies

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.belvibex.infrastructure.security.EncryptedSharedPreferencesBuilder
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import com.franmontiel.persistentcookiejar.persistence.SerializableCookie
import okhttp3.Cookie

/**
 * Custom SharedPrefs CookiePersistor but saves them in encrypted SharedPrefs
 */
@SuppressLint("CommitPrefEdits")
class AppSharedPrefsCookiePersistor(context: Context) : CookiePersistor {
    /**
     * Lazy, so the encrypted prefs are opened only on first use, not when the persistor is
     * constructed.
     */
    private val securePrefs: SharedPreferences by lazy {
        EncryptedSharedPreferencesBuilder(context).build("cookie_persistence")
    }

    override fun clear() {
        securePrefs.edit().clear().apply()
    }

    override fun loadAll(): List<Cookie> {
        val cookies: MutableList<Cookie> = ArrayList(securePrefs.all.size)

        for ((_, storedValue) in securePrefs.all) {
            val value = storedValue as String? ?: continue

            if (value.isNotEmpty()) {
                val cookie = SerializableCookie().decode(value) ?: continue

                cookies.add(cookie)
            }
        }
        return cookies
    }

    override fun removeAll(cookies: Collection<Cookie>) {
        val prefsWriter: SharedPreferences.Editor = securePrefs.edit()

        for (cookie in cookies) {
            prefsWriter.remove(createCookieKey(cookie))
        }

        prefsWriter.apply()
    }

    override fun saveAll(cookies: Collection<Cookie>) {
        val prefsWriter: SharedPreferences.Editor = securePrefs.edit()

        for (cookie in cookies) {
            prefsWriter.putString(createCookieKey(cookie), SerializableCookie().encode(cookie))
        }

        prefsWriter.apply()
    }

    companion object {
        private fun createCookieKey(cookie: Cookie): String {
            return "${if (cookie.secure) "https" else "http"}://${cookie.domain}${cookie.path}|" +
                    cookie.name
        }
    }
}
