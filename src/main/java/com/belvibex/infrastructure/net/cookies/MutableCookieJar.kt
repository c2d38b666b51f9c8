package com.belvibex.infrastructure.net.cookies

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * A cookie jar whose cookies can also be added, removed and cleared outside of HTTP calls.
 */
interface MutableCookieJar : CookieJar {
    fun clear()

    fun removeCookies(cookies: List<Cookie>)

    fun addCookie(url: HttpUrl, cookie: Cookie)
}
