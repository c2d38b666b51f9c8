/*
 * Starts the full application lazily and puts a session cookie for the domain's payments page into
 * the app's HTTP cookie store. It then opens MotorsWebViewActivity for that page through its start
 * helper. The test checks that the web view loads exactly that URL with a non-empty Agent header
 * and that the platform CookieManager holds the session cookie.
 */
package com.belvibex.verticals.cars.webviews

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import backend.idleUntil
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import java.net.HttpCookie
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The in-app web page opens its site page in the app's API session, with the app's agent header. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MotorsWebViewActivityTest {

    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        // Screens are torn down newest first, so the web view screen goes before the host that
        // launched it.
        screens.reversed().forEach { it.pause().stop().destroy() }
    }

    @Test
    fun theSitePageOpensInTheApiSessionWithTheAppAgent() {
        val app = RunningApp.start() as CarsApplication
        // trimEnd avoids a double slash whether or not the configured domain ends with one.
        val page = app.appComponent.provideHttpConfig().domain.trimEnd('/') + "/konto/platnosci"
        // Setting the domain to the page's host and the path to "/" makes the cookie match the
        // page.
        app.appComponent.cookieManager().cookieStore
            .add(URI(page), HttpCookie("PHPSESSID", "session-1").apply { domain = Uri.parse(page).host; path = "/" })

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { screens += it }.get()
        MotorsWebViewActivity.start(host, page, "Payments")
        // Robolectric records the started intent rather than launching it, so the test builds the
        // web view activity from that intent itself.
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(MotorsWebViewActivity::class.java, intent).setup().also { screens += it }.get()
        val web = shadowOf(activity.findViewById<WebView>(R.id.motors_webview))
        // Waits because the page load may not have happened yet when setup returns.
        idleUntil { web.lastLoadedUrl != null }

        assertEquals(page, web.lastLoadedUrl)
        assertTrue(web.lastAdditionalHttpHeaders["Agent"]!!.isNotEmpty())
        assertTrue(CookieManager.getInstance().getCookie(page).contains("PHPSESSID=session-1"))
    }
}
