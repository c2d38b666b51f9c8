/*
 * Backs an OkHttp cookie jar with an in-memory CookieCache and a CookiePersistor. The constructor
 * loads persisted cookies into the cache, every write goes to both stores, and reads come from the
 * cache alone. Each method is synchronized on the jar, so the cache and the persistor change
 * together. addCookie goes through saveFromResponse, so manual additions follow the same path as
 * response cookies.
 */
package com.belvibex.infrastructure.net.cookies

import com.franmontiel.persistentcookiejar.cache.CookieCache
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * Keeps cookies in [cache] and writes them through [persistor], which also fills the cache at
 * start, so session cookies (the tokens) outlive the process too. Expired cookies are dropped.
 */
class AppPersistentCookieJar(
    private val cache: CookieCache,
    private val persistor: CookiePersistor,
) : MutableCookieJar {

    init {
        // Runs once at construction. Persisted cookies enter the cache whether expired or not, and
        // expired ones are pruned on the next load.
        cache.addAll(persistor.loadAll())
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cache.addAll(cookies)
        persistor.saveAll(cookies)
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val expired = mutableListOf<Cookie>()
        val valid = mutableListOf<Cookie>()
        val now = System.currentTimeMillis()
        val iterator = cache.iterator()
        while (iterator.hasNext()) {
            val cookie = iterator.next()
            // An expired cookie is removed from both the cache and the persistor even when it does
            // not match url; only live cookies are tested against url. For example, expiresAt 1000
            // with now 2000 drops the cookie.
            if (cookie.expiresAt < now) {
                expired.add(cookie)
                iterator.remove()
            } else if (cookie.matches(url)) {
                valid.add(cookie)
            }
        }
        // Expired cookies are collected first and removed from the persistor in one call after the
        // loop.
        persistor.removeAll(expired)
        return valid
    }

    @Synchronized
    override fun clear() {
        cache.clear()
        persistor.clear()
    }

    @Synchronized
    override fun removeCookies(cookies: List<Cookie>) {
        // Removal compares MyIdentifiableCookie wrappers, so a cached cookie goes when its wrapper
        // equals the wrapper of one of the given cookies.
        val identities = MyIdentifiableCookie.decorateAll(cookies).toSet()
        val iterator = cache.iterator()
        while (iterator.hasNext()) {
            if (MyIdentifiableCookie(iterator.next()) in identities) {
                iterator.remove()
            }
        }
        persistor.removeAll(cookies)
    }

    @Synchronized
    override fun addCookie(url: HttpUrl, cookie: Cookie) {
        // Calling the synchronized saveFromResponse from here works because the JVM monitor is
        // reentrant.
        saveFromResponse(url, listOf(cookie))
    }
}
