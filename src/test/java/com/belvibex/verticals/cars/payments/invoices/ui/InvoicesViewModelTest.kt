/*
 * Tests the invoices view model over an in-memory repository with twelve current invoices and no
 * old ones, and a download service that records only legacy-authorized downloads. Each repository
 * call is logged in requested as its kind plus the page number, so the tests can check which calls
 * the intents triggered and in what order. send drains the main looper after each intent and
 * returns the state. The paging test runs Init, the initial fetch, LoadMoreData and the
 * old-invoices chip in sequence.
 */
package com.belvibex.verticals.cars.payments.invoices.ui

import android.net.Uri
import android.os.Looper
import com.belvibex.domain.model.payments.invoices.InvoiceModel
import com.belvibex.infrastructure.media.GetDownloadedFileUriResult
import com.belvibex.infrastructure.media.MediaService
import com.belvibex.payments.invoices.GetSapInvoicesResult
import com.belvibex.payments.invoices.InvoicesRepository
import com.belvibex.verticals.base.trackers.TrackerInfo
import com.belvibex.verticals.cars.payments.PaymentsDateFormatter
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesIntents
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesStates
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
class InvoicesViewModelTest {

    private val requested = mutableListOf<String>()
    private val downloads = mutableListOf<String>()

    /** 12 current invoices, served 10 a page, and no old ones. */
    private val repository = object : InvoicesRepository {
        override suspend fun getCurrentInvoices(page: Int): GetSapInvoicesResult {
            // Logged as current1, current2 and so on.
            requested += "current$page"
            val from = (page - 1) * 10
            // Page 1 gives indices 0..9, and page 2 gives 10 and 11 because the end is capped at
            // 12.
            val invoices = (from until minOf(from + 10, 12)).map {
                InvoiceModel("FV/$it", "2026-03-01", "2026-03-15", 123.0, "PLN", false, "https://example.com/$it.pdf")
            }
            return GetSapInvoicesResult.Success(invoices, 12)
        }

        override suspend fun getOldInvoices(page: Int): GetSapInvoicesResult {
            requested += "old$page"
            // An empty old list with a total of 0, which the test expects to become NoOldInvoices.
            return GetSapInvoicesResult.Success(emptyList(), 0)
        }
    }

    /**
     * JUnit creates a new test instance for each test method, so this view model and both logs
     * start fresh in every test.
     */
    private val viewModel = InvoicesViewModel(
        repository,
        PaymentsDateFormatter(),
        object : MediaService.DownloadService {
            override fun downloadRequiringLegacyAuthorization(uri: Uri, fileName: String) {
                downloads += "$fileName $uri"
            }

            override fun download(uri: Uri, name: String) = Unit
            // Looking up a downloaded file always reports failure.
            override fun getDownloadFileUri(downloadId: Long) = GetDownloadedFileUriResult.Failure
        },
        CoroutineScope(Dispatchers.Unconfined),
        object : TrackingService {
            override fun track(trackerInfo: TrackerInfo) = Unit
        }
    )

    private fun send(intent: InvoicesIntents): InvoicesStates {
        viewModel.onUserIntent(intent)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.currentState
    }

    @Test
    fun pagesCurrentInvoicesThenShowsThatThereAreNoOldOnes() {
        // Init alone sends no request, since the requested log holds only entries from the later
        // intents.
        send(InvoicesIntents.Init(isStandVirtual = true))
        val first = send(InvoicesIntents.FetchInitialCurrentInvoices) as InvoicesStates.CurrentInvoices
        assertEquals(10, first.invoicesList.size)
        // 123.0 is shown with two decimals and the currency code.
        assertEquals("123.00 PLN", first.invoicesList[0].amount)

        val all = send(InvoicesIntents.LoadMoreData) as InvoicesStates.CurrentInvoices
        assertEquals(12, all.invoicesList.size)

        assertTrue(send(InvoicesIntents.SelectOldInvoicesChip) is InvoicesStates.NoOldInvoices)
        // One request for each fetching intent, in the order the intents were sent.
        assertEquals(listOf("current1", "current2", "old1"), requested)
    }

    @Test
    fun downloadsTheInvoicePdf() {
        // The file name is passed without an extension.
        send(InvoicesIntents.OnDownloadClick("https://example.com/7.pdf", "FV-7"))
        // The service receives the name with .pdf appended and the URL unchanged, through the
        // legacy-authorization method rather than download.
        assertEquals(listOf("FV-7.pdf https://example.com/7.pdf"), downloads)
    }
}
