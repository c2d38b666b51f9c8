/*
 * Tests the pending-payments view model over a repository that builds any number of unpaid items
 * on demand, with the count set per view model by total. The send extension delivers an intent,
 * drains the main looper and returns the state, so a test can chain intents on one view model.
 * Requested page numbers are logged in requestedPages to show when paging stops. One test pages
 * through twelve items, and the other checks the empty state for zero items.
 */
package com.belvibex.verticals.cars.payments.pendingpayments.ui

import android.os.Looper
import com.belvibex.domain.model.payments.pendingpayments.Advert
import com.belvibex.domain.model.payments.pendingpayments.AtmReference
import com.belvibex.domain.model.payments.pendingpayments.Product
import com.belvibex.domain.model.payments.pendingpayments.UnpaidDetails
import com.belvibex.domain.model.payments.pendingpayments.UnpaidList
import com.belvibex.payments.pendingpayments.GetPendingPaymentsResult
import com.belvibex.payments.pendingpayments.PendingPaymentsRepository
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.payments.PaymentsDateFormatter
import com.belvibex.verticals.cars.payments.pendingpayments.contractmodels.PendingPaymentsIntents
import com.belvibex.verticals.cars.payments.pendingpayments.contractmodels.PendingPaymentsStates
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
class PendingPaymentsViewModelTest {

    /**
     * Shared by every view model that a test creates.
     */
    private val requestedPages = mutableListOf<Int>()

    private fun viewModel(total: Int) = PendingPaymentsViewModel(
        object : PendingPaymentsRepository {
            override suspend fun getPendingPayments(page: Int, itemsPerPage: Int): GetPendingPaymentsResult {
                requestedPages += page
                // Pages start at 1: with 12 items, page 1 covers 0..9 and page 2 covers 10 and 11,
                // and with a total of 0 the first range is already empty.
                val from = (page - 1) * itemsPerPage
                val items = (from until minOf(from + itemsPerPage, total)).map {
                    // Each item's amount and currency come from its AtmReference (49.0, EUR),
                    // which the list shows as 49.00 EUR.
                    UnpaidDetails(
                        it, "2026-02-01", AtmReference("atm", "svc", "12345", "999 888 $it", 49.0, "EUR"),
                        Advert("ad$it"), listOf(Product(1, "Highlight"))
                    )
                }
                // The total goes with every response, so the view model can tell when it has all
                // the items.
                return GetPendingPaymentsResult.Success(UnpaidList(total, items))
            }
        },
        PaymentsDateFormatter(),
        CoroutineScope(Dispatchers.Unconfined)
    )

    /**
     * An extension function, so each test works on the view model it created rather than on a
     * shared field.
     */
    private fun PendingPaymentsViewModel.send(intent: PendingPaymentsIntents): PendingPaymentsStates {
        onUserIntent(intent)
        shadowOf(Looper.getMainLooper()).idle()
        return currentState
    }

    @Test
    fun showsUnpaidItemsPageByPage() {
        val vm = viewModel(total = 12)
        val first = vm.send(PendingPaymentsIntents.Init) as PendingPaymentsStates.ShowPendingPayments
        assertEquals("49.00 EUR", first.pendingPaymentsList[0].amount)
        assertEquals("01.02.2026", first.pendingPaymentsList[0].date)

        val all = vm.send(PendingPaymentsIntents.LoadMoreData) as PendingPaymentsStates.ShowPendingPayments
        assertEquals(12, all.pendingPaymentsList.size)
        // A third LoadMoreData after all 12 items are shown makes no call.
        vm.send(PendingPaymentsIntents.LoadMoreData)
        assertEquals(listOf(1, 2), requestedPages)
    }

    @Test
    fun nothingUnpaidShowsTheEmptyMessage() {
        assertEquals(
            PendingPaymentsStates.Empty(R.string.payments_pending_payments_missing),
            viewModel(total = 0).send(PendingPaymentsIntents.Init)
        )
    }
}
