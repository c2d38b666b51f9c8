/*
 * Checks how the current-period view model turns each repository result into a screen state. Each
 * view model gets a repository that returns one fixed result, an Unconfined scope and a tracking
 * service that records event names in tracked. fetch sends FetchPeriod, drains the main looper and
 * then reads currentState, so work posted to the main thread has run before the state is checked.
 * The tests cover a filled period, an empty item list, the two failure kinds and toggling one
 * item's expanded flag.
 */
package com.belvibex.verticals.cars.payments.currentperiod.ui

import android.os.Looper
import com.belvibex.domain.model.payments.currentperiod.CurrentSpendingItemModel
import com.belvibex.domain.model.payments.currentperiod.CurrentSpendingModel
import com.belvibex.domain.model.payments.currentperiod.CurrentSpendingResultModel
import com.belvibex.domain.model.payments.currentperiod.MoneyModel
import com.belvibex.domain.model.payments.currentperiod.PeriodErrorModel
import com.belvibex.domain.model.payments.currentperiod.PriceModel
import com.belvibex.payments.currentperiod.CurrentPeriodRepository
import com.belvibex.payments.currentperiod.GetPeriodResult
import com.belvibex.verticals.base.trackers.TrackerInfo
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.payments.PaymentsDateFormatter
import com.belvibex.verticals.cars.payments.currentperiod.contractmodels.CurrentPeriodIntents
import com.belvibex.verticals.cars.payments.currentperiod.contractmodels.CurrentPeriodStates
import com.belviria.domain.TrackingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CurrentPeriodViewModelTest {

    /**
     * Event names in the order they were tracked, shared by all view models made in one test.
     */
    private val tracked = mutableListOf<String>()
    private val tracking = object : TrackingService {
        override fun track(trackerInfo: TrackerInfo) {
            tracked += trackerInfo.eventName
        }
    }

    /**
     * Dispatchers.Unconfined starts the coroutine on the caller's thread, so the fetch begins
     * inside onUserIntent without waiting for another dispatcher.
     */
    private fun viewModel(result: GetPeriodResult) = CurrentPeriodViewModel(
        CoroutineScope(Dispatchers.Unconfined),
        object : CurrentPeriodRepository {
            override suspend fun getPeriod() = result
        },
        PaymentsDateFormatter(),
        tracking
    )

    private fun fetch(vm: CurrentPeriodViewModel): CurrentPeriodStates {
        vm.onUserIntent(CurrentPeriodIntents.FetchPeriod)
        // Idling runs anything the view model posted to the main looper, so currentState is
        // settled when read.
        shadowOf(Looper.getMainLooper()).idle()
        return vm.currentState
    }

    private fun price(value: Double) = PriceModel(MoneyModel(value, "PLN"))

    /**
     * Two items whose second constructor values are 2 and 1; the tests check the ids, the
     * formatted end date and the expanded flags derived from them.
     */
    private val period = CurrentSpendingResultModel(
        CurrentSpendingModel(
            listOf(
                CurrentSpendingItemModel("Refresh", 2, price(20.0), price(10.0)),
                CurrentSpendingItemModel("Highlight", 1, price(5.0), price(5.0))
            ),
            "2026-01-01"
        ),
        PeriodErrorModel("", "")
    )

    @Test
    fun showsThePeriodWithTheFormattedEndDateAndTracksIt() {
        val state = fetch(viewModel(GetPeriodResult.Success(period))) as CurrentPeriodStates.ShowCurrentPeriod
        assertEquals("01.01.2026", state.currentPeriod.nextBillingStartingDate)
        // The expected ids 1 and 2 run opposite to the items' second constructor values (2 and 1),
        // so ids are expected to be numbered by list position from 1.
        assertEquals(listOf(1, 2), state.currentPeriod.items.map { it.id })
        assertEquals(listOf("new_invoices"), tracked)
    }

    @Test
    fun noItemsShowsTheEmptyMessageWithoutTracking() {
        // The same period with no items, so only the item list decides the empty case.
        val empty = period.copy(currentSpending = period.currentSpending.copy(items = emptyList()))
        assertEquals(
            CurrentPeriodStates.Empty(R.string.payments_current_period_missing),
            fetch(viewModel(GetPeriodResult.Success(empty)))
        )
        // The empty state must not send the tracking event that the filled state sends.
        assertTrue(tracked.isEmpty())
    }

    @Test
    fun errorsOfferARetry() {
        // Failure and NoInternet map to different messages but share the retry label.
        assertEquals(CurrentPeriodStates.ShowError(R.string.connection_error, R.string.retry), fetch(viewModel(GetPeriodResult.Failure)))
        assertEquals(CurrentPeriodStates.ShowError(R.string.error_no_internet, R.string.retry), fetch(viewModel(GetPeriodResult.NoInternet)))
    }

    @Test
    fun collapseTogglesOnlyTheChosenItem() {
        val vm = viewModel(GetPeriodResult.Success(period))
        fetch(vm)
        // Id 2 picks the second item, since ids are numbered from 1.
        vm.onUserIntent(CurrentPeriodIntents.UpdateCollapsedItemState(2))
        val items = (vm.currentState as CurrentPeriodStates.ShowCurrentPeriod).currentPeriod.items
        // Only item 2 is expanded and marked to animate; item 1 keeps both flags false.
        assertEquals(listOf(false, true), items.map { it.isExpanded })
        assertEquals(listOf(false, true), items.map { it.shouldAnimate })
    }
}
