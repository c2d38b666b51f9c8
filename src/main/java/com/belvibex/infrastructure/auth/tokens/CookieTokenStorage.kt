/*
 * Keeps auth tokens as cookies in a cookie jar, scoped to the host of the URL given by the domain
 * provider. save clears the WebView cookie store, builds five cookies (three tokens, the device
 * token and an is_logged flag) and puts them in the jar. get reads the three token cookies back.
 * Both return Result.Error if the domain cannot be parsed as an HttpUrl, and clear empties the
 * jar.
 */
package com.belvibex.infrastructure.auth.tokens

import android.webkit.CookieManager
import com.belvibex.domain.Result
import com.belvibex.domain.auth.TokenStorage
import com.belvibex.infrastructure.Logger
import com.belvibex.infrastructure.auth.DomainProvider
import com.belvibex.infrastructure.net.cookies.MutableCookieJar
import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class CookieTokenStorage(
    private val cookieJar: MutableCookieJar,
    private val domainProvider: DomainProvider,
    private val deviceToken: String,
) : TokenStorage {

    /**
     * Linear scan that returns the first cookie with a matching name, or null if none matches.
     */
    private fun List<Cookie>.findCookie(name: String): Cookie? {
        for (cookie in this) {
            if (cookie.name == name)
                return cookie
        }
        return null
    }

    /**
     * Recomputed on every access, and null when the provided domain is not a valid URL.
     */
    private val httpUrl: HttpUrl? get() = domainProvider.provide().toHttpUrlOrNull()

    companion object {
        fun buildCookie(httpUrl: HttpUrl, name: String, value: String, httpOnly: Boolean = true): Cookie {
            val host = if (httpUrl.host.startsWith("www")) {
                httpUrl.host.removePrefix("www.")
            } else {
                httpUrl.host
            }
            return Cookie.Builder()
                .domain(host)
                .name(name)
                .value(value)
                .apply {
                    // Only is_logged is built with httpOnly = false. The other cookies stay hidden
                    // from page scripts.
                    if (httpOnly) {
                        httpOnly()
                    }
                }
                .build()
        }
    }

    override fun clear() {
        cookieJar.clear()
    }

    override fun get(): Result<TokenStorage.AuthTokens> {
        val httpUrl = httpUrl ?: run {
            val e = RuntimeException("Cannot parse HttpUrl")
            Logger.logException(e)
            return Result.Error(e)
        }
        // A missing cookie becomes an empty token string, so get still returns Success when
        // nothing was saved.
        val cookies = cookieJar.loadForRequest(httpUrl)
        return Result.Success(
            TokenStorage.AuthTokens(
                TokenStorage.IdToken(cookies.findCookie("id_token")?.value ?: ""),
                TokenStorage.AccessToken(cookies.findCookie("access_token")?.value ?: ""),
                TokenStorage.RefreshToken(cookies.findCookie("refresh_token")?.value ?: ""),
            )
        )
    }

    override fun save(tokens: TokenStorage.AuthTokens): Result<Boolean> {
        val httpUrl = httpUrl ?: run {
            val e = RuntimeException("Cannot parse HttpUrl")
            Logger.logException(e)
            return Result.Error(e)
        }
        // With a null callback, the WebView removal runs without any completion notice.
        CookieManager.getInstance().removeAllCookies(null)

        listOf(
            buildCookie(httpUrl, "id_token", tokens.idToken.value),
            buildCookie(httpUrl, "access_token", tokens.accessToken.value),
            buildCookie(httpUrl, "refresh_token", tokens.refreshToken.value),
            buildCookie(httpUrl, "token", deviceToken),
            buildCookie(httpUrl, "is_logged", "1", httpOnly = false),
        ).also {
            // The same five cookies are passed to removeCookies first. Then each one is added for
            // httpUrl.
            cookieJar.removeCookies(it)
        }.forEach {
            cookieJar.addCookie(httpUrl, it)
        }

        // Once the URL parses, the result is always Success(true).
        return Result.Success(true)
    }
}
