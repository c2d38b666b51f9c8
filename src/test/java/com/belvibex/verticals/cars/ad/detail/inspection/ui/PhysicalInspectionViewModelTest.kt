/*
 * Builds the inspection view model by hand from the running app's graph. It taps twice while a
 * collector records the events, then checks that a collector started later receives nothing.
 * Launching on Dispatchers.Unconfined runs each collector up to its first suspension inside
 * collect before launch returns. The collector is therefore subscribed before the invokeAction
 * calls that follow, and it receives their events in order.
 */
package com.belvibex.verticals.cars.ad.detail.inspection.ui

import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.trackers.extractors.NinjaParamBuilder
import com.belvibex.verticals.cars.ad.detail.inspection.domain.PhysicalInspectionCTAHandler
import com.belvibex.verticals.cars.ad.detail.inspection.domain.ShouldDisplayPhysicalInspectionUseCase
import com.belvibex.verticals.cars.ad.inspection.ui.tracking.PhysicalInspectionTracking
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The inspection block's taps, with the running app's tracking. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PhysicalInspectionViewModelTest {

    @Test
    fun eachTapNavigatesOnceAndANewCollectorGetsNoEarlierTap() = runBlocking {
        // The tracking parts come from the started app's component, so the app must start before
        // the view model is built.
        val graph = (RunningApp.start() as CarsApplication).appComponent
        val viewModel = PhysicalInspectionViewModel(
            ShouldDisplayPhysicalInspectionUseCase("otomoto"), PhysicalInspectionCTAHandler(),
            PhysicalInspectionTracking(graph.eventTracker(), NinjaParamBuilder(
                graph.userManager(), graph.paramFieldsController(), graph.categoriesController(), graph.isUserLoggedUseCase()))
        )
        val url = "https://www.marketplace.example/osobowe/oferta/audi-a4-ID6Fx1.html"
        val ad = Ad.create("6100000001", url, "Audi A4").apply { label = "79 900 PLN" }

        val seen = mutableListOf<PhysicalInspectionEvent>()
        val screen = launch(Dispatchers.Unconfined) { viewModel.physicalInspectionEvent.collect { seen += it } }
        viewModel.invokeAction(PhysicalInspectionAction.PerformClick(ad))
        viewModel.invokeAction(PhysicalInspectionAction.PerformClick(ad))
        // The first collector is cancelled before the second one starts, so the second can only
        // see what the flow keeps for new collectors.
        screen.cancel()
        // As the screen made again after a tap collects anew.
        val seenAgain = mutableListOf<PhysicalInspectionEvent>()
        // Launched and cancelled at once: under Unconfined it has already taken anything the flow
        // would hand to a new collector.
        launch(Dispatchers.Unconfined) { viewModel.physicalInspectionEvent.collect { seenAgain += it } }.cancel()

        // The expected event uses the same handler on the same URL, so the check is on the events
        // sent, not on the link format.
        val navigation = PhysicalInspectionEvent.NavigationToProvider(PhysicalInspectionCTAHandler().buildCTA(url))
        assertEquals(listOf(navigation, navigation), seen)
        // An empty list shows that the flow keeps no earlier tap for a new collector.
        assertEquals(emptyList<PhysicalInspectionEvent>(), seenAgain)
    }
}
