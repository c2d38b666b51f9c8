// Stand-in for PersistentCookieJar's CookiePersistor (the library is not served from Maven Central);
// only the members the app calls.
package com.franmontiel.persistentcookiejar.persistence

import okhttp3.Cookie

/**
 * Stores cookies across process restarts.
 */
interface CookiePersistor {
    fun loadAll(): List<Cookie>

    fun saveAll(cookies: Collection<Cookie>)

    fun removeAll(cookies: Collection<Cookie>)

    fun clear()
}
