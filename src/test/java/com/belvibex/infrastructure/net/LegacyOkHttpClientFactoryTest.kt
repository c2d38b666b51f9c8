/*
 * Checks that a single client from LegacyOkHttpClientFactory adds the device token and version as
 * query parameters and sets the User-Agent. It also checks that the client stores a response's
 * cookies and sends them on the next request. Two pass-through interceptors fill the factory's
 * interceptor slots without changing anything, and the cookie jar persists through shared
 * preferences. Two calls to different paths under /i2/ run in order against one MockWebServer.
 */
package com.belvibex.infrastructure.net

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.belvibex.infrastructure.net.cookies.AppPersistentCookieJar
import com.belvibex.infrastructure.net.cookies.AppSetCookieCache
import com.belvibex.infrastructure.net.cookies.AppSharedPrefsCookiePersistor
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LegacyOkHttpClientFactoryTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun oneClientAddsDeviceTokenAndVersionAndKeepsCookies() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The encrypted cookie store derives its key from the APK signature, which Robolectric's
        // package has not got.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .signatures = arrayOf(android.content.pm.Signature("0a0b0c0d"))
        val passThrough = Interceptor { it.proceed(it.request()) }
        val client = LegacyOkHttpClientFactory(
            context,
            AppPersistentCookieJar(AppSetCookieCache(), AppSharedPrefsCookiePersistor(context)),
            object : LegacyOkHttpClientFactory.DeviceTokenProvider {
                override fun get(): String = "device-1"
            },
            passThrough,
            passThrough
        ).create()
        // The first response sets a session cookie with Path=/, so it also applies to the second
        // path.
        server.enqueue(MockResponse().addHeader("Set-Cookie", "session=abc; Path=/"))
        server.enqueue(MockResponse())

        // Each response is closed so its connection is released before the next call.
        client.newCall(Request.Builder().url(server.url("/i2/account/")).build()).execute().close()
        client.newCall(Request.Builder().url(server.url("/i2/ads/")).build()).execute().close()

        val first = server.takeRequest()
        assertEquals("device-1", first.requestUrl!!.queryParameter("token"))
        assertEquals("1.8", first.requestUrl!!.queryParameter("version"))
        assertTrue(first.getHeader("User-Agent")!!.startsWith("Android App Ver"))
        // The second request carries the cookie the first response set, showing that this client's
        // calls share one jar.
        assertEquals("session=abc", server.takeRequest().getHeader("Cookie"))
    }
}
