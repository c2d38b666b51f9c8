/*
 * Drives WalletViewModel directly through its intents, backed by a fake repository that records
 * each page requested and can be switched to failing. send dispatches an intent, drains the main
 * looper and returns the state. One test pages through two pages and checks the request log. The
 * other fails the first load and then retries it.
 */
package com.belvibex.verticals.cars.payments.wallet.ui

import android.os.Looper
import com.belvibex.domain.model.payments.walletmovements.CreditTypeModel
import com.belvibex.domain.model.payments.walletmovements.ExpirationModel
import com.belvibex.domain.model.payments.walletmovements.WalletModel
import com.belvibex.domain.model.payments.walletmovements.WalletMovementItemModel
import com.belvibex.domain.model.payments.walletmovements.WalletMovementsModel
import com.belvibex.payments.walletmovements.GetWalletMovementsResult
import com.belvibex.payments.walletmovements.WalletMovementsRepository
import com.belvibex.verticals.base.trackers.TrackerInfo
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.payments.PaymentsDateFormatter
import com.belvibex.verticals.cars.payments.wallet.contractmodels.WalletIntents
import com.belvibex.verticals.cars.payments.wallet.contractmodels.WalletStates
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
class WalletViewModelTest {

    /**
     * This records each requested page number in call order, failed calls included.
     */
    private val requestedPages = mutableListOf<Int>()
    /**
     * When true, the repository answers with Failure.
     */
    private var failing = false

    /** Two pages of movements, one movement each. */
    private val repository = object : WalletMovementsRepository {
        // The page is logged before failing is checked, so failed requests count too.
        override suspend fun getWalletMovements(page: Int, perPage: Int, search: String): GetWalletMovementsResult {
            requestedPages += page
            if (failing) return GetWalletMovementsResult.Failure
            // Each page holds one movement with transaction id "s" plus its page number and an
            // amount of -5.0. The totals are the same on every page; with them, the view model
            // asks for page 2 and then stops.
            return GetWalletMovementsResult.Success(
                WalletModel(
                    120.5,
                    CreditTypeModel(20.0, ExpirationModel(false, "2026-06-30")),
                    WalletMovementsModel(2, 2, listOf(WalletMovementItemModel("s$page", "ad$page", "0", "Top up", -5.0)))
                )
            )
        }
    }

    /**
     * JUnit creates a new test instance per method, so the view model, requestedPages and failing
     * start fresh in each test.
     */
    private val viewModel = WalletViewModel(
        repository,
        CoroutineScope(Dispatchers.Unconfined),
        PaymentsDateFormatter(),
        WalletTrackingService(object : TrackingService {
            override fun track(trackerInfo: TrackerInfo) = Unit
        })
    )

    private fun send(intent: WalletIntents): WalletStates {
        viewModel.onUserIntent(intent)
        // The looper is drained so anything posted to the main thread has run before currentState
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.currentState
    }

    @Test
    fun showsBalanceAndPagesThroughMovements() {
        val first = send(WalletIntents.Init("https://example.com/topup")) as WalletStates.ShowWalletMovements
        assertEquals("120.50", first.walletUIModel.balance)
        // The expiration date comes back as day.month.year with dots.
        assertEquals("30.06.2026", first.walletUIModel.credit.expireDate.dateLabel)
        // The negative amount makes isPositiveCredit false.
        assertEquals(false, first.walletUIModel.walletMovements.movements[0].isPositiveCredit)

        val all = send(WalletIntents.LoadMoreData) as WalletStates.ShowWalletMovements
        // Page 2's movement is appended after page 1's, not in its place.
        assertEquals(listOf("s1", "s2"), all.walletUIModel.walletMovements.movements.map { it.transactionId })
        // After the last page, a further LoadMoreData requests nothing, so only pages 1 and 2
        // appear in the log.
        send(WalletIntents.LoadMoreData)
        assertEquals(listOf(1, 2), requestedPages)
    }

    @Test
    fun aFailedFirstPageKeepsTheTopUpLinkForRetry() {
        // failing is set before Init, so the very first load fails.
        failing = true
        // The error state keeps the top-up URL given to Init alongside the connection-error and
        // retry strings.
        assertEquals(
            WalletStates.ShowError(R.string.connection_error, R.string.retry, "https://example.com/topup"),
            send(WalletIntents.Init("https://example.com/topup"))
        )
        // The retry is sent without a new Init; the view model reissues the load from its own
        // stored state.
        failing = false
        assert(send(WalletIntents.RetryGetWalletMovements) is WalletStates.ShowWalletMovements)
    }
}
