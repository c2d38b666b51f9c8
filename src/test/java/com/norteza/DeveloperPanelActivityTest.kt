/*
 * Each test starts the full app and builds activities by hand from the intents Robolectric
 * recorded, tearing them down in reverse order. The first test opens the panel from the hub's row
 * and flips both switches, checking the helper and collector state. It then opens a web page on
 * the configured domain and checks that the load carried the staging agent header. The second
 * turns the collector on and tracks one event. It then takes the intent from the posted
 * notification's bubble metadata and waits for the collector's list to show the event.
 */
package com.norteza

import android.app.NotificationManager
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.idleUntil
import com.belvibex.tracking.annotation.EventType
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.myaccount.listing.views.home.AccountActivity
import com.belvibex.verticals.cars.webviews.MotorsWebViewActivity
import com.norteza.tracking.TrackingCollectorActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The developer panel, opened from the account hub's developer row, switches the staging hosts (whose agent
 * the site's pages then carry) and the tracking collector; the collector lists the tracked events, opened from its notification.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class DeveloperPanelActivityTest {

    /** The collector's switch lives in a process-wide store that outlasts this test's app; later tests expect it off. */
    @After
    fun switchOff() {
        // @After runs even when a test fails midway, so all three settings are reset either way.
        val graph = ApplicationProvider.getApplicationContext<CarsApplication>().appComponent
        graph.trackingCollector().setChanges(false)
        graph.stagingHelper().setStagingEnabled(false)
        graph.stagingHelper().setStagingUserAgent("")
    }

    @Test
    fun theDeveloperRowOpensThePanelWhoseSwitchesTurnStagingAndTheTrackingCollectorOn() {
        val app = RunningApp.start() as CarsApplication
        val hub = Robolectric.buildActivity(AccountActivity::class.java).setup()
        hub.get().findViewById<View>(R.id.section_item_dev_panel).performClick()
        // The panel is built from the intent the hub's click recorded, so it gets the same extras
        // the real row sends.
        val controller = Robolectric.buildActivity(DeveloperPanelActivity::class.java, shadowOf(hub.get()).nextStartedActivity).setup()
        val panel = controller.get()
        // Both start off only because an earlier test's @After reset them.
        assertFalse(app.appComponent.stagingHelper().stagingEnabled)
        assertFalse(app.appComponent.trackingCollector().isEnabled())

        // A click toggles each switch, and the assertions below show the toggles reach the helper
        // and the collector.
        panel.findViewById<CompoundButton>(R.id.developer_panel_staging).performClick()
        panel.findViewById<CompoundButton>(R.id.developer_panel_tracking).performClick()

        assertTrue(app.appComponent.stagingHelper().stagingEnabled)
        assertTrue(app.appComponent.trackingCollector().isEnabled())
        // The site's pages now carry the staging agent.
        MotorsWebViewActivity.start(panel, app.appComponent.provideHttpConfig().domain + "konto", "Account")
        val page = Robolectric.buildActivity(MotorsWebViewActivity::class.java, shadowOf(panel).nextStartedActivity).setup()
        val web = shadowOf(page.get().findViewById<WebView>(R.id.motors_webview))
        // The page loads asynchronously, so the test waits until the shadow web view records a
        // URL.
        idleUntil { web.lastLoadedUrl != null }
        // The !! fails the test if the load carried no Agent header.
        assertTrue(web.lastAdditionalHttpHeaders["Agent"]!!.endsWith(" staging"))
        page.pause().stop().destroy()
        controller.pause().stop().destroy()
        hub.pause().stop().destroy()
    }

    @Test
    fun aTrackedEventIsListedByTheCollectorItsNotificationOpens() {
        val app = RunningApp.start() as CarsApplication
        app.appComponent.trackingCollector().setChanges(true)

        app.appComponent.eventTracker().track("qa_probe", EventType.EVENT, emptyMap())

        // Tracking must have posted exactly one notification, whose bubble metadata holds the
        // pending intent that opens the collector.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // savedIntent reads the intent inside the PendingIntent without sending it.
        val tap = shadowOf(notification.bubbleMetadata!!.intent).savedIntent
        val controller = Robolectric.buildActivity(TrackingCollectorActivity::class.java, tap).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.tracking_list)
        // Newest first: the screen's own page view may come before the event.
        val names = { (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.event_name).text.toString() } }
        idleUntil { names().isNotEmpty() }
        // startsWith allows the row to show more than the bare event name.
        assertTrue(names().any { it.startsWith("qa_probe") })
        controller.pause().stop().destroy()
    }
}
