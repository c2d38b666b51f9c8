/*
 * Keeps cookies in memory in a concurrent set that compares them through MyIdentifiableCookie, so
 * a cookie with the same name, domain, path and host-only flag replaces the stored one. Iteration
 * unwraps each entry back to a plain Cookie, and removal goes straight to the backing set.
 */
package com.belvibex.infrastructure.net.cookies

import com.franmontiel.persistentcookiejar.cache.CookieCache
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Cookie

/**
 * Custom in-memory cookie cache
 */
class AppSetCookieCache : CookieCache {
    private val cookies: MutableSet<MyIdentifiableCookie> =
        Collections.newSetFromMap(ConcurrentHashMap<MyIdentifiableCookie, Boolean>())

    override fun addAll(newCookies: Collection<Cookie>) {
        val myCookies = MyIdentifiableCookie.decorateAll(newCookies)

        for (cookie in myCookies) {
            // Remove first because add keeps an existing equal element, which would leave the old
            // value in place.
            cookies.remove(cookie)
            cookies.add(cookie)
        }
    }

    override fun clear() {
        cookies.clear()
    }

    override fun iterator(): MutableIterator<Cookie> {
        return SetCookieCacheIterator()
    }

    inner class SetCookieCacheIterator : MutableIterator<Cookie> {
        private val iterator: MutableIterator<MyIdentifiableCookie> = cookies.iterator()

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }

        override fun next(): Cookie {
            return iterator.next().cookie
        }

        override fun remove() {
            iterator.remove()
        }
    }
}
