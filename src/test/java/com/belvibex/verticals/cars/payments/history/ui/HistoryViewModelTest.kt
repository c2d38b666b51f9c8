/*
 * Tests the payment-history view model against an in-memory repository of twelve payments that
 * records each requested page and each tracked event name. send delivers an intent, drains the
 * main looper and casts the state to ShowHistoryItems, so any other state fails the test with a
 * cast error. The paging test sends Init and then LoadMoreData twice to show that loading stops
 * once the total is reached; the other test expands one payment.
 */
package com.belvibex.verticals.cars.payments.history.ui

import android.os.Looper
import com.belvibex.domain.model.payments.history.HistoryDetailsModel
import com.belvibex.domain.model.payments.history.HistoryModel
import com.belvibex.payments.history.GetHistoryResult
import com.belvibex.payments.history.HistoryRepository
import com.belvibex.verticals.base.trackers.TrackerInfo
import com.belvibex.verticals.cars.payments.PaymentsDateFormatter
import com.belvibex.verticals.cars.payments.history.contractmodels.HistoryIntents
import com.belvibex.verticals.cars.payments.history.contractmodels.HistoryStates
import com.belviria.domain.TrackingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HistoryViewModelTest {

    private val requestedPages = mutableListOf<Int>()
    private val tracked = mutableListOf<String>()

    /** 12 payments on the server, served 10 a page. */
    private val repository = object : HistoryRepository {
        override suspend fun getHistoryItems(page: Int, itemsPerPage: Int): GetHistoryResult {
            requestedPages += page
            // Pages start at 1: page 1 covers indices 0..9, and page 2 covers 10..11 because minOf
            // caps the end at 12; a page past the end yields an empty range.
            val from = (page - 1) * itemsPerPage
            val entries = (from until minOf(from + itemsPerPage, 12)).map {
                // The day is it % 9 + 1, a single digit from 1 to 9, so index 0 gives day 1 and
                // index 9 wraps back to day 1.
                HistoryDetailsModel("t$it", "2026-03-0${it % 9 + 1}", 10.0, "PLN", "wallet")
            }
            // Every response reports the total of 12, which the view model can compare with the
            // rows it already holds.
            return GetHistoryResult.Success(HistoryModel(entries, 12))
        }
    }

    private val viewModel = HistoryViewModel(
        repository,
        PaymentsDateFormatter(),
        HistoryTrackingService(object : TrackingService {
            override fun track(trackerInfo: TrackerInfo) {
                tracked += trackerInfo.eventName
            }
        }),
        CoroutineScope(Dispatchers.Unconfined)
    )

    private fun send(intent: HistoryIntents): HistoryStates.ShowHistoryItems {
        viewModel.onUserIntent(intent)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.currentState as HistoryStates.ShowHistoryItems
    }

    @Test
    fun pagesThroughPastPaymentsUntilAllAreLoaded() {
        val first = send(HistoryIntents.Init)
        assertEquals(10, first.historyDetailsUIModelList.size)
        assertEquals("01.03.2026", first.historyDetailsUIModelList[0].date)
        assertEquals(listOf("payments_history"), tracked)

        val all = send(HistoryIntents.LoadMoreData)
        assertEquals(12, all.historyDetailsUIModelList.size)
        // After two pages nextPage reads 3, yet no third request goes out because all 12 rows are
        // loaded.
        assertEquals(3, all.nextPage)

        send(HistoryIntents.LoadMoreData)
        // The third LoadMoreData sent no request: only pages 1 and 2 were asked for.
        assertEquals(listOf(1, 2), requestedPages)
    }

    @Test
    fun expandsTheChosenPayment() {
        val chosen = send(HistoryIntents.Init).historyDetailsUIModelList[1]
        val items = send(HistoryIntents.UpdateCollapsedItemState(chosen)).historyDetailsUIModelList
        // Index 1 is the only row that is both expanded and selected.
        assertEquals(listOf(1), items.indices.filter { items[it].isExpanded && items[it].isSelected })
    }
}
