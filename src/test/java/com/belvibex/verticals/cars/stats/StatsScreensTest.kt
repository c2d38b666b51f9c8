/*
 * Opens the account, ad and call-tracking statistics screens in the running app as a signed-in
 * user, and reads the numbers they show. @Before starts the app, marks the backend user as signed
 * in and runs the splash until it routes on, so the user is loaded before any statistics screen
 * opens. Tests write event counts or calls into the shared backend data, and @After removes them
 * again: the call-tracking flag, calls dated today and every stats key for ad 6100000005.
 * overviewOf waits until the overview shows the expected number of value texts and returns them in
 * layout order.
 */
package com.belvibex.verticals.cars.stats

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.idleUntil
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.stats.account.view.GeneralStatsActivity
import com.belvibex.verticals.cars.stats.ad.view.AdStatsActivity
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity
import com.belvibex.verticals.cars.stats.call_tracking.CallStatsActivity
import com.fasterxml.jackson.databind.node.ArrayNode
import com.jaredrummler.materialspinner.MaterialSpinner
import com.fasterxml.jackson.databind.node.ObjectNode
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Account, ad and call-tracking statistics screens, opened as my account opens them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class StatsScreensTest {

    /**
     * A getter, so it always reads RunningApp.backend at the moment of use.
     */
    private val backend get() = RunningApp.backend
    /**
     * The cast assumes call_tracking.calls is a JSON array in the data.
     */
    private val calls get() = backend.data.root.path("call_tracking").path("calls") as ArrayNode

    @Before
    fun start() {
        RunningApp.start()
        // Set before the splash runs, because the app's start loads the signed-in user.
        backend.data.signedIn = true
        // The app's start loads the signed-in user (the call statistics read the dealer's id).
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { shadowOf(splash).nextStartedActivity != null }
    }

    @After
    fun restore() {
        (backend.data.user as ObjectNode).put("has_call_tracking", false)
        // Removes only calls dated today, which is the date the call test uses; filter first
        // copies the matches into a separate list, so removing from the array does not disturb the
        // loop, and each index is looked up again just before its removal.
        calls.filter { it.path("day").asText() == LocalDate.now().toString() }.forEach { calls.remove(calls.indexOf(it)) }
        // Drops every counter set for ad 6100000005, whatever its event.
        backend.data.stats.keys.removeAll { it.endsWith("/6100000005") }
    }

    /** Opens the screen that [open] starts, and returns the overview's value texts once they show. */
    private fun overviewOf(count: Int, open: (Activity) -> Unit): List<String> {
        val screen = RunningApp.openStarted(open)
        val overview = screen.findViewById<ViewGroup>(R.id.statsOverview)
        // Waits for exactly count values, so a screen that shows more or fewer never satisfies the
        // wait.
        idleUntil { values(overview).size == count }
        return values(overview)
    }

    /**
     * Depth-first walk: a view with id R.id.value gives its text, a group gives its children's
     * values in child order, and anything else gives nothing.
     */
    private fun values(view: View): List<String> = when {
        view.id == R.id.value -> listOf((view as TextView).text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { values(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun accountStatisticsSumTheEventsOfTheUsersAds() {
        // Counts for one of the user's ads: 3 page views and 2 phone clicks, expected as the
        // second and fourth values with the other three at 0.
        backend.data.stats["ads/view_ad_page/6100000005"] = 3
        backend.data.stats["ads/phone_clicks/6100000005"] = 2

        // Impressions, views, favourites, phone reveals, chat replies.
        assertEquals(listOf("0", "3", "0", "2", "0"), overviewOf(5) { GeneralStatsActivity.start(it) })
    }

    @Test
    fun adStatisticsShowTheTotalsOfThatAd() {
        // 4 page views plus 1 map view make the first value 5.
        backend.data.stats["ads/view_ad_page/6100000005"] = 4
        backend.data.stats["ads/show_map/6100000005"] = 1

        // Views (page and map), impressions, contacts, favourites.
        assertEquals(listOf("5", "0", "0", "0"), overviewOf(4) { AdStatsActivity.start(it, "6100000005", false, "My car") })
    }

    @Test
    fun callStatisticsCountTheCallsOfTheLastDays() {
        (backend.data.user as ObjectNode).put("has_call_tracking", true)
        // One answered call of 60 seconds dated today, so both answered and all calls become 1.
        calls.addObject().put("day", LocalDate.now().toString()).put("hour", 9).put("status", "answered")
            .put("duration", 60).put("stand_id", "301").put("real_number", "+48 600 100 200")

        // Missed, answered, busy, all calls.
        assertEquals(listOf("0", "1", "0", "1"), overviewOf(4) { CallStatsActivity.start(it) })
    }

    /** The call statistics offer the dealer's stands to pick from. */
    @Test
    fun callStatisticsOfferTheDealersStands() {
        (backend.data.user as ObjectNode).put("has_call_tracking", true)
        val screen = RunningApp.openStarted { CallStatsActivity.start(it) }
        val stands = screen.findViewById<MaterialSpinner>(R.id.standsSpinner)
        // Waits for the two stands from the backend to fill the spinner before checking its
        // visibility and items.
        idleUntil { stands.getItems<String>()?.size == 2 }

        assertEquals(View.VISIBLE, stands.visibility)
        assertEquals(listOf("Showroom Centrum", "Showroom Wola"), stands.getItems<String>())
    }
}
