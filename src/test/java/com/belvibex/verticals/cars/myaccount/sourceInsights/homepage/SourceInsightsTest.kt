/*
 * Drives the running app from the splash screen through the homepage and the account hub into
 * source insights, the way a dealer would reach it. Each next activity is built from the Intent
 * its predecessor started, taken from Robolectric's shadow, so the real navigation is exercised.
 * The backend is shared app state: the test signs in and marks the user as a dealer, and the After
 * method clears the dealer flag so later tests see the default. The app must be started before the
 * backend is touched, and the form must be laid out before its fields are inspected.
 */
package com.belvibex.verticals.cars.myaccount.sourceInsights.homepage

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.idleUntil
import com.belvibex.verticals.base.activities.LocationChooserActivity
import com.belvibex.verticals.base.data.location.LocationResult
import com.belvibex.verticals.base.widgets.inputs.CarsInputChooser
import com.belvibex.verticals.base.widgets.v2.SelectWidget
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.myaccount.listing.views.home.AccountActivity
import com.belvibex.verticals.cars.myaccount.sourceInsights.results.listing.SourceAdsListingFragment
import com.belvibex.verticals.cars.myaccount.sourceInsights.search.SourceInsightsSearchFragment
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity
import com.daltatix.legacy.HomepageActivity
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A dealer's source insights, opened from my account after the app's start has loaded the parameters: the form
 * is built from them, its fields one under another within the window, a region picked shows its name, and the passenger
 * cars of that region are listed, in the running app.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SourceInsightsTest {

    /**
     * A getter rather than a stored value, so it reads the backend only when used, after the app
     * has been started.
     */
    private val backend get() = RunningApp.backend

    /**
     * The backend outlives a single test, so the dealer flag set below is cleared here.
     */
    @After
    fun restore() {
        (backend.data.user as ObjectNode).put("is_dealer", false)
    }

    @Test
    fun regionPickedInTheFormListsTheAdsOfThatRegion() {
        RunningApp.start()
        backend.data.signedIn = true
        (backend.data.user as ObjectNode).put("is_dealer", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var home: Intent? = null
        // The splash screen moves on only after loading, so the loop idles until it records a
        // started activity and keeps that Intent for the homepage.
        idleUntil { shadowOf(splash).nextStartedActivity?.also { home = it } != null }
        val homepage = Robolectric.buildActivity(HomepageActivity::class.java, home).setup().get()
        // Opening the account entry through the navigation drawer's menu, as a tap on it would.
        homepage.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.nav_account, 0)
        val hub = Robolectric.buildActivity(AccountActivity::class.java, shadowOf(homepage).nextStartedActivity).setup().get()
        hub.findViewById<View>(R.id.sourceInsights).performClick()

        val activity = Robolectric.buildActivity(SourceInsights::class.java, shadowOf(hub).nextStartedActivity).setup().get()
        val search = activity.supportFragmentManager.findFragmentById(R.id.container) as SourceInsightsSearchFragment
        val form = activity.findViewById<ViewGroup>(R.id.formContainer)
        // The form is built asynchronously from the loaded parameters; a nonzero width shows the
        // field exists and has been laid out.
        idleUntil { (form.findViewWithTag<View>("fuel_type")?.width ?: 0) > 0 }
        // The fuel type, a multiple choice among the loaded parameters, gets its chooser, inside the window.
        val fuel = form.findViewWithTag<View>("fuel_type")
        assertTrue(fuel is CarsInputChooser)
        // The field's left edge lies within the form's width, so it is not pushed off to the side.
        assertTrue(IntArray(2).also { fuel.getLocationInWindow(it) }[0] < form.width)

        // Stands in for the location chooser returning; the "2" given here matches the region_id
        // filter used for the expected count below.
        search.onActivityResult(LocationChooserActivity.REQUEST_CODE, Activity.RESULT_OK,
            Intent().putExtra("location", LocationResult("Malopolskie", null, "2", null, null)))
        val region = form.findViewWithTag<SelectWidget>("region_id")
        assertEquals(listOf("Region", "Malopolskie"), listOf(region.getTitle(), region.getDisplayValue()))
        search.onSearchClick()

        // The region's passenger cars: its delivery van is not among them.
        val expected = backend.data.search(mapOf("category_id" to listOf("29"), "region_id" to listOf("2"))).size
        // Waits for at least the expected count; the exact equality afterwards also catches extra
        // items.
        idleUntil { (activity.findViewById<RecyclerView>(R.id.list)?.adapter?.itemCount ?: 0) >= expected }
        // Guards against a trivial pass where an empty or single-item list would match.
        assertTrue(expected > 1)
        // The search click replaced the form fragment in the same container with the listing.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is SourceAdsListingFragment)
        assertEquals(expected, activity.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount)
    }
}
