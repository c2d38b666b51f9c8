// Stand-in for PersistentCookieJar's CookieCache (the library is not served from Maven Central);
// only the members the app calls.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

/**
 * An in-memory set of cookies; adding a cookie replaces one with the same identity.
 */
interface CookieCache : MutableIterable<Cookie> {
    fun addAll(newCookies: Collection<Cookie>)

    fun clear()
}
