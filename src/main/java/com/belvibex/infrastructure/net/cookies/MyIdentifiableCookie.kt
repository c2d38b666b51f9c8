/*
 * Lets set-based cookie storage treat a cookie that is sent again with a new value or expiry as
 * the same entry, because neither value nor expiry takes part in equality or hashing. decorateAll
 * wraps each cookie in iteration order, and the original cookie stays reachable through the cookie
 * property.
 */
package com.belvibex.infrastructure.net.cookies

import okhttp3.Cookie

/**
 * Wraps a cookie so that two cookies are equal when name, domain, path and host-only flag match.
 */
class MyIdentifiableCookie(val cookie: Cookie) {
    override fun equals(other: Any?): Boolean {
        if (other !is MyIdentifiableCookie) {
            return false
        }

        val that = other

        return that.cookie.name == cookie.name
                && that.cookie.domain == cookie.domain
                && that.cookie.path == cookie.path
                && that.cookie.hostOnly == cookie.hostOnly
    }

    override fun hashCode(): Int {
        var hash = 17
        hash = 31 * hash + cookie.name.hashCode()
        hash = 31 * hash + cookie.domain.hashCode()
        hash = 31 * hash + cookie.path.hashCode()
        // The hash mixes the same four fields that equals compares, so equal wrappers always hash
        // alike. Host-only adds 0 when true and 1 when false.
        hash = 31 * hash + (if (cookie.hostOnly) 0 else 1)

        return hash
    }

    companion object {
        fun decorateAll(cookies: Collection<Cookie>): List<MyIdentifiableCookie> {
            val identifiableCookies: MutableList<MyIdentifiableCookie> = ArrayList<MyIdentifiableCookie>(cookies.size)

            for (cookie in cookies) {
                identifiableCookies.add(MyIdentifiableCookie(cookie))
            }

            return identifiableCookies
        }
    }
}
