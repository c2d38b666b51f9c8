/*
 * Checks CookieTokenStorage, which keeps auth tokens as cookies in a persistent jar for the domain
 * a DomainProvider gives. Each jar from newJar starts with an empty in-memory cache but shares one
 * persistor. A value read through a fresh jar must therefore have come from persisted storage. The
 * tests cover a save surviving a new jar, a second save replacing the first, clear, and a domain
 * that cannot be parsed.
 */
package com.belvibex.infrastructure.auth.tokens

import androidx.test.core.app.ApplicationProvider
import com.belvibex.domain.Result
import com.belvibex.domain.auth.TokenStorage
import com.belvibex.infrastructure.auth.DomainProvider
import com.belvibex.infrastructure.net.cookies.AppPersistentCookieJar
import com.belvibex.infrastructure.net.cookies.AppSetCookieCache
import com.belvibex.infrastructure.net.cookies.AppSharedPrefsCookiePersistor
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CookieTokenStorageTest {

    init {
        // The encrypted store derives its key from the APK signature, which Robolectric's
        // package has not got.
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .signatures = arrayOf(android.content.pm.Signature("0a0b0c0d"))
    }

    /**
     * Shared by every jar in a test instance. This is the layer that carries cookies from one jar
     * to the next.
     */
    private val persistor = AppSharedPrefsCookiePersistor(ApplicationProvider.getApplicationContext())
    private val domain = object : DomainProvider {
        override fun provide() = "https://www.autoportal.example/"
    }
    private val tokens = TokenStorage.AuthTokens(
        TokenStorage.IdToken("id-1"),
        TokenStorage.AccessToken("access-1"),
        TokenStorage.RefreshToken("refresh-1"),
    )

    private fun newJar() = AppPersistentCookieJar(AppSetCookieCache(), persistor)

    @Test
    fun savedTokensAreSiteCookiesThatOutliveTheJar() {
        // This jar is dropped straight after saving.
        CookieTokenStorage(newJar(), domain, "device-1").save(tokens)

        // A new jar over the same persisted store, as after an app restart.
        val jar = newJar()
        val restored = CookieTokenStorage(jar, domain, "device-1").get()

        assertEquals(Result.Success(tokens), restored)
        // The provider gives the www host, but cookies are loaded for the m host, so they are
        // expected to match another subdomain of the site. Besides the three tokens, the device id
        // is stored as the token cookie, and is_logged is a flag scripts may read because it is
        // not httpOnly.
        val cookies = jar.loadForRequest("https://m.autoportal.example/api".toHttpUrl()).associateBy { it.name }
        assertEquals("device-1", cookies.getValue("token").value)
        assertEquals("1", cookies.getValue("is_logged").value)
        assertTrue(cookies.getValue("id_token").httpOnly)
        assertTrue(!cookies.getValue("is_logged").httpOnly)
    }

    @Test
    fun savingAgainReplacesTheTokensAndClearEmptiesThem() {
        val storage = CookieTokenStorage(newJar(), domain, "device-1")
        storage.save(tokens)
        val newer = tokens.copy(idToken = TokenStorage.IdToken("id-2"))
        storage.save(newer)

        assertEquals(Result.Success(newer), storage.get())

        storage.clear()
        // After clear, a fresh jar still reads successfully, but with empty token values rather
        // than an error.
        val empty = (CookieTokenStorage(newJar(), domain, "device-1").get() as Result.Success).data
        assertEquals("", empty.idToken.value)
    }

    @Test
    fun anUnparseableDomainIsAnError() {
        val bad = object : DomainProvider {
            override fun provide() = "not a url"
        }
        // A domain that is not a URL makes get return an Error instead of throwing.
        assertTrue(CookieTokenStorage(newJar(), bad, "d").get() is Result.Error)
    }
}
