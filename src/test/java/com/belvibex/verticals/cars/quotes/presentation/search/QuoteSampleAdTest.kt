/*
 * Drives the app from the splash through the home drawer, the quote form and the quote results to
 * the ad page, checking that the ad picked on the results chart opens and that its view counter in
 * the backend rises by one. Every screen is built through open, which records its controller so
 * the teardown can destroy them. Between steps the test waits with idleUntil for the next started
 * activity or for a view to change, because each screen loads asynchronously. The title and the
 * view count are read from the backend's own data before the ad opens, so the assertions compare
 * against what the backend holds.
 */
package com.belvibex.verticals.cars.quotes.presentation.search

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.idleUntil
import com.belvibex.verticals.cars.ad.detail.view.activities.AdViewModelActivity
import com.belvibex.verticals.cars.ad.detail.view.fragments.BaseAdFragment
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.quotes.presentation.results.QuoteResultsActivity
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity
import com.daltatix.legacy.HomepageActivity
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.highlight.Highlight
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import pl.otomoto.R

/** The price check's sample ad opens the older ad pager, which counts the ad's view. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class QuoteSampleAdTest {

    /**
     * Controllers of every activity opened through open, in opening order.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        // The newest screen is destroyed first, then the main looper is drained so callbacks
        // posted during teardown run before the next test.
        screens.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * setup takes the activity through create, start and resume to visible, and the controller is
     * kept for teardown.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()

    @Test
    fun thePriceChecksSampleAdOpensItsPageAndCountsTheView() {
        // The backend runs before the splash so the startup data can load.
        RunningApp.start()
        val splash = open(SplashActivity::class.java, null)
        var home: Intent? = null
        // Polls until the splash starts its next activity and keeps that intent to launch the home
        // screen.
        idleUntil { shadowOf(splash).nextStartedActivity?.also { home = it } != null }
        val homepage = open(HomepageActivity::class.java, home)
        // Choosing the quotes item in the drawer makes the home start the quote search, which
        // nextStartedActivity returns on the next line.
        homepage.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.nav_quotes, 0)
        val quotes = open(QuoteSearchActivity::class.java, shadowOf(homepage).nextStartedActivity)
        val form = quotes.supportFragmentManager.findFragmentByTag("QuoteSearchFragment") as QuoteSearchFragment
        // The make field exists only once the form is built, so picking earlier would dereference
        // null.
        idleUntil { form.quoteForm.getFormField("filter_enum_make") != null }
        // Gives the make field's parameter the value bmw and hands the field back to the form, as
        // a value picker does.
        form.setParameterField(form.quoteForm.getFormField("filter_enum_make")!!.parameterField.apply { setValue("bmw") })
        form.quotesBtn.performClick()
        var resultsIntent: Intent? = null
        idleUntil { shadowOf(quotes).nextStartedActivity?.also { resultsIntent = it } != null }
        val results = open(QuoteResultsActivity::class.java, resultsIntent)

        // Tapping an ad's point on the price-versus-mileage chart shows that ad below it.
        val chart = results.findViewById<LineChart>(R.id.lineChart2)
        // Index of the first data set holding an entry that carries data, needed for the Highlight
        // below.
        val set = chart.data.dataSets.indexOfFirst { set -> (0 until set.entryCount).any { set.getEntryForIndex(it).data != null } }
        // First entry of that set with data; the string form of its data is used as the ad id.
        val point = (0 until chart.data.getDataSetByIndex(set).entryCount).map { chart.data.getDataSetByIndex(set).getEntryForIndex(it) }.first { it.data != null }
        val id = point.data.toString()
        // Passing true runs the chart's selection listener, as a tap on the point would.
        chart.highlightValue(Highlight(point.x, point.y, set, 0f, 0f), true)
        val title = RunningApp.backend.data.ad(id)!!.path("title").asText()
        idleUntil { results.findViewById<TextView>(R.id.carName).text.toString() == title }
        // The count before the ad opens, or 0 if the key is absent, so a never-viewed ad must end
        // at 1.
        val counted = RunningApp.backend.data.stats["ads/view_ad_page/$id"] ?: 0

        results.findViewById<View>(R.id.adPreview).performClick()
        val opened = shadowOf(results).nextStartedActivity
        assertEquals(AdViewModelActivity::class.java.name, opened.component!!.className)
        val adPage = open(AdViewModelActivity::class.java, opened)
        // Re-evaluated on each poll, because the ad fragment and its view appear only after the
        // pager has loaded.
        val page = { adPage.supportFragmentManager.fragments.filterIsInstance<BaseAdFragment>().firstOrNull { it.ad?.id == id && it.view != null } }
        idleUntil { page() != null }
        val shown = page()!!.requireView()
        // Waits for exactly one more view, for example from 3 to 4.
        idleUntil { RunningApp.backend.data.stats["ads/view_ad_page/$id"] == counted + 1 }

        assertEquals(title, shown.findViewById<TextView>(R.id.ad_title).text.toString())
        assertEquals(counted + 1, RunningApp.backend.data.stats["ads/view_ad_page/$id"])
    }
}
