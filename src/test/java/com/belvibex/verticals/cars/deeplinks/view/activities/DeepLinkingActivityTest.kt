/*
 * Follows site links through the running app against its test backend. A link starts the deep-link
 * entry, which finishes and starts the splash. Two further screens are opened in turn, and the
 * intent each one starts is captured. Every activity opened this way is recorded so the after hook
 * can tear them down newest first. Ad statuses that a test changed in the backend data are reset
 * there as well.
 */
package com.belvibex.verticals.cars.deeplinks.view.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import backend.idleUntil
import com.belvibex.verticals.base.activities.ConfirmAdActivity
import com.belvibex.verticals.base.activities.MainActivity
import com.belvibex.verticals.base.activities.ReactivateAdActivity
import com.belvibex.verticals.base.activities.web.PaymentWebViewActivity
import com.belvibex.verticals.base.activities.web.WebViewActivity
import com.belvibex.verticals.base.data.Notification.NotificationData
import com.belvibex.verticals.base.interfaces.WebViewJSInterface
import com.belvibex.verticals.base.services.UserDetailsSyncIntentService
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.ad.detail.view.activities.SingleAdActivity
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.dealer.DealerPageActivity
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.AdRedirection
import com.belvibex.verticals.cars.firebase.view.NotificationIntentHelper
import com.belvibex.verticals.cars.firebase.view.activities.NotificationEntryPointActivity
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity
import com.fasterxml.jackson.databind.node.ObjectNode
import com.prirotro.SearchResultsActivity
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

/**
 * A site link opened in the app goes through the deep-link entry and the splash to the home
 * screen, which has the backend translate it and opens the screen the link points at, with its item.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class DeepLinkingActivityTest {

    /**
     * Controllers in the order they were opened, so stop can pause, stop and destroy them from the
     * newest down.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * Lazy, so with lazy application loading the app starts only when a test first touches it.
     */
    private val app by lazy { RunningApp.start() as CarsApplication }
    /**
     * A getter that reads the property on every use; the !! throws if it is read before the app
     * has started and set it.
     */
    private val root get() = System.getProperty(HttpConfig.DOMAIN_PROPERTY)!!

    @After
    fun stop() {
        screens.reversed().forEach { it.pause().stop().destroy() }
        // Puts back the statuses the confirm and reactivate test changes: the first ad active, the
        // second archived.
        RunningApp.backend.data.ads.forEach { ad ->
            when (ad.path("id").asText()) {
                "6100000011" -> (ad as ObjectNode).put("status", "active")
                "6100000012" -> (ad as ObjectNode).put("status", "archive")
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            .also { screens += it }.get()

    /**
     * Polls until the given activity has started another one, keeps that intent and returns it.
     */
    private fun nextScreen(from: Activity): Intent {
        var next: Intent? = null
        idleUntil { shadowOf(from).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** The screen that the link (a VIEW intent of the deep-link entry) opens after the splash and the home. */
    private fun follow(link: Intent): Intent {
        // Touching app starts the application before the entry activity is built.
        app
        // Only created: the entry finishes in onCreate, as asserted next, so it is never resumed
        // or recorded for teardown.
        val entry = Robolectric.buildActivity(DeepLinkingActivity::class.java, link).create().get()
        assertTrue(entry.isFinishing)
        val splash = shadowOf(entry).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        // Opens the splash, waits for the screen it starts, opens that one and returns the intent
        // that it starts next.
        return nextScreen(open(nextScreen(open(splash))))
    }

    /**
     * Intent(app, ...) is evaluated first, so the app has started and set the property before root
     * is read for the data.
     */
    private fun link(path: String) = Intent(app, DeepLinkingActivity::class.java)
        .setAction(Intent.ACTION_VIEW).setData(Uri.parse(root + path))

    @Test
    fun anAdLinkOpensThatAdWithItsHash() {
        // The hash extra travels on the link and is expected unchanged on the ad screen.
        val main = follow(link("ad/6100000001").putExtra(DeepLinkingActivity.AD_ID_HASH, "hash-1"))
        assertEquals(MainActivity::class.java.name, main.component!!.className)

        val opened = nextScreen(open(main))
        assertEquals(SingleAdActivity::class.java.name, opened.component!!.className)
        assertEquals("hash-1", opened.getStringExtra(DeepLinkingActivity.AD_ID_HASH))
        val ad = open(opened)
        // Re-reads the view each time, since the title may not be inflated or filled yet; a
        // missing view counts as empty.
        val title = { ad.findViewById<TextView>(R.id.ad_title)?.text?.toString().orEmpty() }
        idleUntil { title().isNotEmpty() }
        assertEquals("Audi A4 2.0 TDI Avant", title())
    }

    /** The tap on a push with a site link reaches the deep-link entry, and so the link's screen. */
    @Test
    fun aTappedPushWithASiteLinkOpensThatAd() {
        val data = NotificationData().apply { url = "/ad/6100000002" }
        // Only the pending intent of the three results is used; its saved intent is what a tap
        // would deliver.
        val (_, _, pending) = NotificationIntentHelper.buildContentIntent(app, app.appComponent.provideHttpConfig(), data)
        val tap = Robolectric.buildActivity(NotificationEntryPointActivity::class.java, shadowOf(pending).savedIntent).create().get()
        val link = shadowOf(tap).nextStartedActivity
        assertEquals(DeepLinkingActivity::class.java.name, link.component!!.className)

        val main = follow(link)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The home intent carries the ad's data URL, the root plus "ads/" plus the id from the
        // push.
        assertEquals("${root}ads/6100000002", AdRedirection.getDeepLinkAdUrl(main))
    }

    @Test
    fun listingSellerAndUnknownLinksOpenTheResultsTheDealerPageAndTheWebPage() {
        val results = follow(link("motorcycles"))
        assertEquals(SearchResultsActivity::class.java.name, results.component!!.className)
        // The category is chosen by the code in the link path and must match the id the backend
        // data lists for that code.
        assertEquals(RunningApp.backend.data.categories.first { it.path("code").asText() == "motorcycles" }.path("id").asText(),
            app.appComponent.paramFieldsController().category.value)

        val dealer = follow(link("user/2001"))
        assertEquals(DealerPageActivity::class.java.name, dealer.component!!.className)
        // Default 0, so a missing extra cannot pass for the dealer's id.
        assertEquals(2001, dealer.getIntExtra(DealerPageActivity.ARGS_USER_ID, 0))
        // Default -1, which no ordinal equals, so the page to open must be set explicitly.
        assertEquals(DealerPageActivity.PAGES.ADS.ordinal, dealer.getIntExtra(DealerPageActivity.ARGS_OPEN_PAGE, -1))

        // An ad the backend does not know is no app screen: the link opens as a web page.
        val web = follow(link("ad/6199999999"))
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("${root}ad/6199999999", web.getStringExtra(WebViewActivity.URL))
    }

    /** The e-mail links that confirm and reactivate one of the user's ads do so. */
    @Test
    fun confirmAndReactivateLinksPutTheAdsLive() {
        // Marks the backend session signed in, since these links act on the user's own ads.
        RunningApp.backend.data.signedIn = true
        val ad = { id: String -> RunningApp.backend.data.ads.first { it.path("id").asText() == id } as ObjectNode }
        // Confirming needs an ad awaiting confirmation; the other ad starts archived, as the reset
        // in stop leaves it.
        ad("6100000011").put("status", "unconfirmed")

        for ((path, screen) in listOf("myaccount/confirm/6100000011?alog=mail" to ConfirmAdActivity::class.java,
                "myaccount/activateremovedad/6100000012?alog=mail" to ReactivateAdActivity::class.java)) {
            val opened = follow(link(path))
            assertEquals(screen.name, opened.component!!.className)
            val page = open(opened)
            // Waits until exactly one of the success and error panels is shown, and then requires
            // it to be the success one.
            idleUntil { page.findViewById<View>(R.id.messageSuccessContainer)?.isShown != page.findViewById<View>(R.id.messageErrorContainer)?.isShown }
            assertTrue(page.findViewById<View>(R.id.messageSuccessContainer).isShown)
        }
        assertEquals("active", ad("6100000011").path("status").asText())
        assertEquals("active", ad("6100000012").path("status").asText())
    }

    /** A payment link opens its page; the page's bridge, told the user, syncs the user's details. */
    @Test
    fun aPaymentLinkOpensItsPageWhoseBridgeSyncsTheUsersDetails() {
        RunningApp.backend.data.signedIn = true
        val opened = follow(link("payment/multipay/?id=6100000001"))
        assertEquals(PaymentWebViewActivity::class.java.name, opened.component!!.className)
        assertEquals("${root}payment/multipay/?id=6100000001", opened.getStringExtra(WebViewActivity.URL))
        val page = open(opened)

        // The object the page registered for its JavaScript under the name "Android".
        val bridge = shadowOf(page.findViewById<WebView>(R.id.webView)).getJavascriptInterface("Android") as WebViewJSInterface
        // Passes the user id in the request; the bridge is expected to start the sync service,
        // which is checked next.
        bridge.sendAPIRequest("user_id=1001", app.appComponent.provideAppConfig(), app.appComponent.provideHttpConfig())
        idleUntil { shadowOf(app).peekNextStartedService() != null }
        val sync = shadowOf(app).nextStartedService
        assertEquals(UserDetailsSyncIntentService::class.java.name, sync.component!!.className)
        // Robolectric does not run started services itself, so the captured intent is used to
        // create and start the service here.
        val service = Robolectric.buildService(UserDetailsSyncIntentService::class.java, sync).create().startCommand(0, 1).get()

        // The service writes the details one by one on its own thread, and stops itself when it is through.
        val user = app.appComponent.userManager().loggedInUserManager
        // The service stops itself when it is done, so once it has stopped all the fields below
        // have been written.
        idleUntil { shadowOf(service).isStoppedBySelf }
        assertEquals("jan.kowalski", user.username)
        assertEquals("1001", user.numericUserId)
        assertEquals("jan.kowalski@example.com", user.email)
        assertEquals(true, user.canUserPost)
    }
}
