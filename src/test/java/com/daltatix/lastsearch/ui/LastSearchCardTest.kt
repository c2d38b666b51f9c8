/*
 * Builds LastSearchCard over a real LastSearchViewModel that uses the running app's Apollo client
 * and car services, and a last-search repository holding one make filter. The card is shown in a
 * bare FragmentActivity. The test waits until an ad of that make and the make chip appear, then
 * taps an ad and See all, and checks the started activities and the parameters recorded for the
 * results. The view model loads on Dispatchers.IO, so every wait polls the main looper until its
 * condition holds or 10 seconds pass.
 */
package com.daltatix.lastsearch.ui

import backend.composeNodes
import backend.showing
import backend.tap
import backend.texts
import android.os.Looper
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.belvibex.domain.search.lastsearch.model.LastSearchDataModel
import com.belvibex.domain.search.lastsearch.repository.LastSearchFiltersRepository
import com.belvibex.domain.search.lastsearch.usecase.GetLastSearchUseCase
import com.belvibex.tracking.implementation.EventTracker
import com.belvibex.verticals.cars.ad.detail.view.activities.SingleAdActivity
import com.belvibex.verticals.base.helpers.LegacyFilterToAppliedFilterMapper
import com.belvibex.verticals.base.logic.CarsNetworkFacade
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.daltatix.lastsearch.domain.LastSearchAdClickUseCase
import com.daltatix.lastsearch.domain.LastSearchFilterClickUseCase
import com.daltatix.lastsearch.domain.LastSearchInitUseCase
import com.daltatix.lastsearch.domain.LastSearchSeeAllUseCase
import com.daltatix.lastsearch.domain.filters.FetchDisplayFilters
import com.daltatix.lastsearch.domain.opensearchresult.PrepareDataForSearchResultUseCase
import com.daltatix.lastsearch.presentation.LastSearchViewModel
import com.daltatix.lastsearch.presentation.mapper.LastSearchAdModelToSimpleAdModelMapper
import com.daltatix.lastsearch.tracking.LastSearchTracking
import com.prirotro.SearchResultsActivity
import com.prirotro.vm.SavedSearchParameters
import data.filters.FiltersRepository
import java.time.Duration
import kotlinx.coroutines.Dispatchers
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

/** The home last-search card: the stored last search's ads from the backend; open one or all. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class LastSearchCardTest {

    /** What the results screen stored on the last visit: BMWs in passenger cars. */
    private val lastSearch = object : LastSearchFiltersRepository {
        // The only stored filter is make bmw in category 29, which feeds both the loading of the
        // ads and the preparation of the results.
        override suspend fun getAllFilters() = listOf(LastSearchDataModel(29, "search[filter_enum_make]", "bmw"))
    }
    private lateinit var controller: ActivityController<FragmentActivity>
    private lateinit var view: ComposeView

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        // Runs what the destroyed screen posted, so nothing of it carries into the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nodes() = composeNodes(view)

    private fun texts() = nodes().texts()

    private fun click(text: String) {
        // No looper idle follows the tap, so callers wait with idleUntil until the start is
        // recorded.
        nodes().showing(text).first().tap()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // Stops at the 10 second deadline without failing, and the assertion that follows reports
        // the timeout.
        while (!(view.childCount > 0 && done()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    @Test
    fun theLastSearchShowsItsAdsAndOpensAnAdOrAllItsResults() {
        // The app's graph supplies the Apollo client and car services the view model's loading
        // uses.
        val app = RunningApp.start() as CarsApplication
        // One instance serves both the see-all and the filter-click use cases.
        val prepare = PrepareDataForSearchResultUseCase(lastSearch)
        val viewModel = LastSearchViewModel(
            LastSearchInitUseCase(GetLastSearchUseCase(lastSearch), LastSearchAdModelToSimpleAdModelMapper(), FetchDisplayFilters(LegacyFilterToAppliedFilterMapper(FiltersRepository(app.appComponent.apolloClient)), CarsNetworkFacade(app.appComponent.carsServices()))),
            Dispatchers.IO, LastSearchAdClickUseCase(), LastSearchSeeAllUseCase(prepare), LastSearchFilterClickUseCase(prepare),
            LastSearchTracking(object : EventTracker() {}),
        )
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val card = LastSearchCard(viewModel, LastSearchNavigationDestination())
        view = card.createView(activity.layoutInflater, container) as ComposeView
        container.addView(view)

        card.showContent("29")
        idleUntil { texts().any { it.startsWith("BMW ") } }
        // Which BMW ad comes first is left open, so the shown title is kept, and the expected id
        // below is looked up by it.
        val shown = texts().first { it.startsWith("BMW ") }
        // The chip names the make as the card's filters do.
        idleUntil { texts().contains("BMW") }
        // Ad titles also begin with BMW but are longer, so only the chip matches, written BMW and
        // not as the stored value bmw.
        assertEquals(listOf("BMW"), texts().filter { it.equals("bmw", ignoreCase = true) })
        click(shown)
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val ad = shadowOf(activity).nextStartedActivity
        // The ad start has already been taken off the queue, so the next start recorded is the
        // results screen.
        click("See all")
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val results = shadowOf(activity).nextStartedActivity

        assertEquals(SingleAdActivity::class.java.name, ad.component!!.className)
        // The shown title picks the expected id; a title outside the two gives null, which fails
        // the check.
        assertEquals(mapOf("BMW 320d Touring" to "6100000003", "BMW X5 xDrive30d" to "6100000004")[shown], ad.getStringExtra("adId"))
        assertEquals(SearchResultsActivity::class.java.name, results.component!!.className)
        // The make filter without its search[...] wrapping comes first, then the category id.
        assertEquals(listOf("filter_enum_make" to "bmw", "category_id" to "29"), SavedSearchParameters.params)
    }
}
