/*
 * Runs the invoices screen end to end: a local backend serves fixture data, the test application
 * builds the real repository, REST client and download service, and a plain FragmentActivity hosts
 * the fragment. Before each test the backend starts and its URL is put in a system property that
 * HttpConfig reads; after each test the property is cleared and the backend is shut down. Loads
 * run on IO threads, so waitForRows polls the main looper and lays out the list until the expected
 * rows are bound. The tests check the current invoices, switching to old invoices with a chip, and
 * the toast shown when no app can open a downloaded file.
 */
package com.belvibex.verticals.cars.payments.invoices.ui

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.MarketplaceBackend
import com.belvibex.infrastructure.media.AndroidDownloadService
import com.belvibex.payments.invoices.InvoicesRepositoryImpl
import com.belvibex.verticals.base.logic.CarsApi
import com.belvibex.verticals.base.trackers.TrackerInfo
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.payments.PaymentsDateFormatter
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesEffects
import com.belvibex.verticals.cars.payments.invoices.contractmodels.InvoicesIntents
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.belviria.domain.TrackingService
import com.common.InfrastructureProvider
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import nexus.DSChip
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Injects the invoices screen with its view model over the app's REST client and download service. */
class InvoicesTestApplication : Application(), HasAndroidInjector {
    /**
     * Hands the application to InfrastructureProvider as the application starts, before any
     * activity is created.
     */
    override fun onCreate() {
        super.onCreate()
        InfrastructureProvider.inject(this)
    }

    /**
     * Every injection target is cast to InvoicesFragment; each create call builds a new
     * repository, HTTP clients and download service.
     */
    override fun androidInjector() = AndroidInjector<Any> { target ->
        (target as InvoicesFragment).viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = InvoicesViewModel(
                InvoicesRepositoryImpl(CarsApi(HttpConfig(this@InvoicesTestApplication), OkHttpClient()).retrofit),
                PaymentsDateFormatter(),
                AndroidDownloadService(
                    getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager, OkHttpClient(), this@InvoicesTestApplication
                ),
                CoroutineScope(Dispatchers.IO),
                object : TrackingService {
                    override fun track(trackerInfo: TrackerInfo) = Unit
                }
            ) as T
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = InvoicesTestApplication::class)
class InvoicesFragmentTest {

    /**
     * The fixture JSON is read from the test resources, and the non-null assertion fails at once
     * if the file is missing.
     */
    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    private lateinit var activity: FragmentActivity
    private lateinit var fragment: InvoicesFragment
    private lateinit var root: HttpUrl

    @Before
    fun openScreen() {
        root = backend.start()
        // Set before the fragment is added, so the client built for the fragment's view model
        // points at the local backend.
        System.setProperty(HttpConfig.DOMAIN_PROPERTY, root.toString())
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is applied before the fragment inflates its views.
        activity.setTheme(R.style.Theme_Cars)
        fragment = InvoicesFragment.create()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @After
    fun stop() {
        System.clearProperty(HttpConfig.DOMAIN_PROPERTY)
        backend.shutdown()
    }

    /**
     * Looked up on every access, so it reflects the view hierarchy at the moment of the call.
     */
    private val list get() = activity.findViewById<RecyclerView>(R.id.recycler_view_payments)

    /** Runs the main looper until the load ends and the list shows [count] rows (the calls run on IO threads). */
    private fun waitForRows(count: Int) {
        // At most 200 rounds of about 20 ms each; if the rows never match, the method just returns
        // and the assertions that follow fail.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Measuring and laying out inside a fixed 1080 by 1920 box makes the RecyclerView
            // create child views, which row reads by index.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            val loading = activity.findViewById<View>(R.id.container_progress_bar).visibility == View.VISIBLE
            // Ready only when the progress view is hidden and both the adapter count and the
            // laid-out children equal count, so a list still showing earlier rows does not pass.
            if (!loading && list.adapter?.itemCount == count && list.childCount == count) return
            Thread.sleep(20)
        }
    }

    /**
     * Reads text from the laid-out child at index, so that row must fit in the laid-out area.
     */
    private fun row(index: Int, id: Int) = list.getChildAt(index).findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheCurrentInvoices() {
        waitForRows(2)

        assertEquals("FV/12/2026", row(0, R.id.invoice_item_number))
        // The amount is shown with two decimals and the currency code.
        assertEquals("246.00 PLN", row(0, R.id.invoice_item_amount))
        assertEquals("123.00 PLN · Paid", row(1, R.id.invoice_item_amount))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.error_view_invoices).visibility)
        // The chips stay hidden until an Init arrives with the flag set.
        assertFalse(activity.findViewById<View>(R.id.chip_group_invoices).isShown)
    }

    @Test
    fun theOldInvoicesChipShowsTheOldInvoices() {
        waitForRows(2)
        // The chips are Standvirtual's; its flag comes with the Init intent the screen sends.
        fragment.viewModel.onUserIntent(InvoicesIntents.Init(true))
        // Waits again so the state from this Init is rendered before the chips are read.
        waitForRows(2)
        val current = activity.findViewById<DSChip>(R.id.chip_current_invoices)
        val old = activity.findViewById<DSChip>(R.id.chip_old_invoices)
        assertTrue(activity.findViewById<View>(R.id.chip_group_invoices).isShown)
        assertFalse(current.isEnabled)

        old.performClick()
        // The old-invoices fixture holds a single invoice.
        waitForRows(1)

        assertEquals("FS/2024/0042", row(0, R.id.invoice_item_number))
        assertTrue(old.isSelected)
        assertFalse(old.isEnabled)
        assertTrue(current.isEnabled)
    }

    @Test
    fun anInvoiceWithoutAnAppToOpenItShowsTheError() {
        // With checkActivities(true), startActivity fails when no activity resolves the intent,
        // and none is registered here.
        shadowOf(activity.application).checkActivities(true)

        // The effect is run directly, skipping the download flow, with a downloads content URI.
        fragment.runEffect(InvoicesEffects.OpenInvoiceFile(Uri.parse("content://downloads/my_downloads/1")))

        // The failed start must end in the generic error toast.
        assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast())
    }
}
