package com.belvibex.verticals.cars.quotes.presentation.search

import android.content.Intent
import android.os.Looper
import android.view.KeyCharacterMap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.descendants
import backend.idleUntil
import com.belvibex.verticals.base.widgets.v2.RangeInputTextWidget
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.quotes.presentation.results.QuoteResultsActivity
import com.belvibex.verticals.cars.quotes.presentation.SearchListingActivity
import com.belvibex.verticals.cars.post.view.activities.CarsPostAdActivity
import com.belviria.presentation.view.post.AbsPostingActivity
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity
import com.daltatix.legacy.HomepageActivity
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import pl.otomoto.R

/**
 * The car price quote in the real app graph: after the app has started (startup data and
 * parameters loaded), the home screen's drawer opens the quote form.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class QuoteSearchActivityTest {

    /** The screens a test opened: the quote jobs stay in the process-wide JobManager until their screens are destroyed. */
    private val screens = mutableListOf<ActivityController<*>>()

    /** The idle runs what the last tap posted: ButterKnife's click listeners take no tap until its posted re-enable has run. */
    @After
    fun close() {
        screens.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openForm(): Pair<QuoteSearchActivity, QuoteSearchFragment> {
        RunningApp.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var home: Intent? = null
        idleUntil { shadowOf(splash).nextStartedActivity?.also { home = it } != null }
        assertTrue((splash.application as CarsApplication).appComponent.parametersController().isParametersAvailable)
        // The home screen's drawer opens the quote form.
        val homepage = Robolectric.buildActivity(HomepageActivity::class.java, home).setup().get()
        homepage.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.nav_quotes, 0)
        val opened = shadowOf(homepage).nextStartedActivity
        assertEquals(QuoteSearchActivity::class.java.name, opened.component!!.className)
        val activity = Robolectric.buildActivity(QuoteSearchActivity::class.java, opened).setup().also { screens += it }.get()
        val form = activity.supportFragmentManager.findFragmentByTag("QuoteSearchFragment") as QuoteSearchFragment
        idleUntil { form.quoteForm.getFormField("filter_enum_make") != null }
        return activity to form
    }

    /** What a value picker does: the field with its value goes back to the form. */
    private fun pick(form: QuoteSearchFragment, key: String, value: String) {
        form.setParameterField(form.quoteForm.getFormField(key)!!.parameterField.apply { setValue(value) })
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aMakeOpensItsAveragePriceAndCharts() {
        val (activity, form) = openForm()
        pick(form, "filter_enum_make", "bmw")

        form.quotesBtn.performClick()
        var results: Intent? = null
        idleUntil { results = shadowOf(activity).nextStartedActivity; results != null }
        val screen = Robolectric.buildActivity(QuoteResultsActivity::class.java, results).setup().also { screens += it }.get()
        val shown = screen.supportFragmentManager.findFragmentByTag("QuoteResultsFragment")!!.requireView()
        fun text(id: Int) = shown.findViewById<TextView>(id).text.toString()

        assertEquals(QuoteResultsActivity::class.java.name, results!!.component!!.className)
        assertEquals("170500 PLN", text(R.id.subtitle))
        assertEquals("Average price of 2 ads", text(R.id.text2))
        assertEquals("+455.8%", text(R.id.percentageDiff))
        assertEquals(2, shown.findViewById<LineChart>(R.id.lineChart2).data.dataSetCount)

        // "See the ads" lists the ads of the quoted make, "Sell your car" opens the posting of a car.
        shown.findViewById<View>(R.id.searchBtn).performClick()
        val listingIntent = shadowOf(screen).nextStartedActivity
        assertEquals(SearchListingActivity::class.java.name, listingIntent.component!!.className)
        val listing = Robolectric.buildActivity(SearchListingActivity::class.java, listingIntent).setup().also { screens += it }.get()
        val ads = listing.findViewById<RecyclerView>(R.id.recyclerView)
        val bmws = RunningApp.backend.data.search(mapOf("filter_enum_make" to listOf("bmw"))).size
        idleUntil { ads.adapter?.itemCount == bmws }
        assertEquals(2, ads.adapter!!.itemCount)
        assertEquals("Matching ads", listing.supportActionBar!!.title)

        shown.findViewById<View>(R.id.postBtn).performClick()
        val posting = shadowOf(screen).nextStartedActivity
        assertEquals(CarsPostAdActivity::class.java.name, posting.component!!.className)
        assertEquals("29", posting.getStringExtra(AbsPostingActivity.CAT_ID))
    }

    /** The mileage takes digits only, so "30 000" typed in gives 30000 and the quote opens with it. */
    @Test
    fun theMileageTakesDigitsAndTheQuoteRuns() {
        val (activity, form) = openForm()
        pick(form, "filter_enum_make", "bmw")
        val from = form.requireView().findViewWithTag<RangeInputTextWidget>("mileage").etRangeMin
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("30 000".toCharArray()).forEach { from.dispatchKeyEvent(it) }
        assertEquals("30000", from.text.toString())

        form.quotesBtn.performClick()
        var results: Intent? = null
        idleUntil { results = shadowOf(activity).nextStartedActivity; results != null }
        assertEquals(30000, results!!.getBundleExtra("data")!!.getInt("from"))
    }

    /** Real font metrics (native graphics): the validation message's line is measured against its text. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aQuoteWithoutAMakeMarksTheFormAndStaysOnIt() {
        val (activity, form) = openForm()

        form.quotesBtn.performClick()
        idleUntil { "Choose a make" in texts(form.requireView()) }

        assertTrue("Choose a make" in texts(form.requireView()))
        // The make's validation message fits the 14dp line its input (CarsInputBase) gives it.
        val error = (form.requireView() as ViewGroup).descendants.filterIsInstance<TextView>().first { it.text.toString() == "Choose a make" }
        assertTrue(error.layout.height <= 14 * error.resources.displayMetrics.density)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
