/*
 * Exercises the payments hub with real repositories that talk GraphQL to a local backend loaded
 * from fixture JSON. The test application injects each tab fragment with one factory that picks
 * the view model by class, all over the Apollo client the test sets before opening the hub. Before
 * each test the navigation view model receives three tabs and the hub fragment is added; after
 * each test the client is closed and the backend is shut down. Loads run on IO threads, so
 * waitUntil advances the main looper in 20 ms steps until a condition holds, and selectTab
 * finishes the pager's page turn without animation.
 */
package com.belvibex.verticals.cars.payments.ui

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.MarketplaceBackend
import com.apollographql.apollo3.ApolloClient
import com.belvibex.payments.history.HistoryRepositoryImpl
import com.belvibex.payments.pendingpayments.PendingPaymentsRepositoryImpl
import com.belvibex.payments.walletmovements.WalletMovementsRepositoryImpl
import com.belvibex.verticals.base.trackers.TrackerInfo
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.payments.PaymentsDateFormatter
import com.belvibex.verticals.cars.payments.history.ui.HistoryFragment
import com.belvibex.verticals.cars.payments.history.ui.HistoryTrackingService
import com.belvibex.verticals.cars.payments.history.ui.HistoryViewModel
import com.belvibex.verticals.cars.payments.pendingpayments.ui.PendingPaymentsFragment
import com.belvibex.verticals.cars.payments.pendingpayments.ui.PendingPaymentsViewModel
import com.belvibex.verticals.cars.payments.wallet.ui.WalletFragment
import com.belvibex.verticals.cars.payments.wallet.ui.WalletTrackingService
import com.belvibex.verticals.cars.payments.wallet.ui.WalletViewModel
import com.belviria.domain.TrackingService
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Injects the payments tabs with their view models over the GraphQL stand-in. */
class PaymentsTestApplication : Application(), HasAndroidInjector {
    /**
     * Set by the test before the hub is added; an injection before that point would read an
     * uninitialized lateinit.
     */
    lateinit var apollo: ApolloClient

    override fun androidInjector() = AndroidInjector<Any> { target ->
        val scope = CoroutineScope(Dispatchers.IO)
        val tracking = object : TrackingService {
            override fun track(trackerInfo: TrackerInfo) = Unit
        }
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                PendingPaymentsViewModel::class.java ->
                    PendingPaymentsViewModel(PendingPaymentsRepositoryImpl(apollo), PaymentsDateFormatter(), scope)
                HistoryViewModel::class.java ->
                    HistoryViewModel(HistoryRepositoryImpl(apollo), PaymentsDateFormatter(), HistoryTrackingService(tracking), scope)
                else -> WalletViewModel(WalletMovementsRepositoryImpl(apollo), scope, PaymentsDateFormatter(), WalletTrackingService(tracking))
            } as T
        }
        // Targets that are none of the three tab fragments are left uninjected.
        when (target) {
            is PendingPaymentsFragment -> target.viewModelFactory = factory
            is HistoryFragment -> target.viewModelFactory = factory
            is WalletFragment -> target.viewModelFactory = factory
        }
    }
}

/** The payments hub shows its tabs; each tab's screen loads from the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PaymentsTestApplication::class)
class PaymentsFragmentTest {

    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    private lateinit var activity: FragmentActivity

    @Before
    fun openHub() {
        val root = backend.start()
        val app = RuntimeEnvironment.getApplication() as PaymentsTestApplication
        // The server URL is graphql resolved against the backend root.
        app.apollo = ApolloClient.Builder().serverUrl(root.resolve("graphql").toString()).build()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_Cars)
        // The tabs go into the activity-scoped navigation view model before the hub is added, so
        // the hub finds them when it builds its tabs; only the pending tab carries true, and its
        // list loads without any tab tap.
        ViewModelProvider(activity)[PaymentsNavigationViewModel::class.java].init(
            arrayListOf(
                PaymentTab(0, PaymentsTabs.PendingPayments, "Pending", true),
                PaymentTab(1, PaymentsTabs.History, "History", false),
                PaymentTab(2, PaymentsTabs.Wallet("https://example.com/topup"), "Wallet", false)
            )
        )
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, PaymentsFragment()).commitNow()
    }

    @After
    fun stop() {
        (RuntimeEnvironment.getApplication() as PaymentsTestApplication).apollo.close()
        backend.shutdown()
    }

    /** Idles the main looper until [done] holds (the calls run on IO threads). */
    private fun waitUntil(done: () -> Boolean) {
        // Up to 250 rounds, about 10 s in all counting the sleeps, then an AssertionError.
        repeat(250) {
            // Time moves on too, so the pager's page-change animation ends.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            // The sleep gives the IO threads real time to finish, since idling the looper does not
            // wait for them.
            Thread.sleep(20)
        }
        throw AssertionError("the screen did not load")
    }

    private fun rows(id: Int, count: Int): RecyclerView {
        // Assigned inside the lambda so that the list found on the last poll is returned.
        var list: RecyclerView? = null
        waitUntil {
            list = activity.findViewById<RecyclerView>(id)
            // Needs the list visible, its adapter at the expected count and at least one laid-out
            // child to read from.
            list?.isShown == true && list?.adapter?.itemCount == count && list!!.childCount > 0
        }
        return list!!
    }

    private fun RecyclerView.text(index: Int, id: Int) = getChildAt(index).findViewById<TextView>(id).text.toString()

    /**
     * Taps the tab: the pager turns to its page. Robolectric stops the pager's smooth scroll after its first frame, so
     * the turn is finished without animation at the page the tab chose.
     */
    private fun selectTab(position: Int) {
        activity.findViewById<TabLayout>(R.id.tab_layout_payments).getTabAt(position)!!.select()
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager_payments)
        // The tab tap must already have moved the pager's current item.
        assertEquals(position, pager.currentItem)
        pager.setCurrentItem(pager.currentItem, false)
    }

    @Test
    fun theHubOpensTheSelectedTabAndSwitchesToTheWallet() {
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout_payments)
        // Tab titles come from the labels given to the navigation view model, in the same order.
        assertEquals(listOf("Pending", "History", "Wallet"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(activity.getString(R.string.myolx_payments), activity.findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout_payments).title)

        selectTab(2)

        // The balance is the sum of the wallet's movements: 150.00 - 19.50 - 5.00.
        waitUntil { activity.findViewById<TextView>(R.id.text_view_wallet_balance)?.text?.toString() == "125.50" }
    }

    @Test
    fun pendingPaymentsListTheUnpaidOrdersWithTheirAtmReference() {
        // The pending tab shows first, so no tab is selected here; the fixture holds two unpaid
        // orders.
        val list = rows(R.id.recycler_view_pending_payments, 2)

        // The title joins the order's product names with a comma.
        assertEquals("Highlight, Refresh", list.text(0, R.id.payments_movement_title))
        assertEquals("24.50 EUR", list.text(0, R.id.payments_movement_amount))
        assertEquals("10.12.2026", list.text(0, R.id.payments_movement_subtitle))
        // Tapping a row shows its details, which carry the ATM reference.
        list.getChildAt(0).performClick()
        waitUntil { list.getChildAt(0).findViewById<View>(R.id.payments_movement_details).visibility == View.VISIBLE }
        assertTrue(list.text(0, R.id.payments_movement_details).contains("123 456 789"))
    }

    @Test
    fun historyPagesThroughThePastPayments() {
        selectTab(1)
        // The first page holds 10 history rows.
        val list = rows(R.id.recycler_view_history, 10)
        assertEquals("Transaction T0111, 13.03.2026", list.text(0, R.id.payments_movement_details))

        // Scrolling far past the end brings the list to its bottom, and the test expects that to
        // load the next page; the fixture holds 12 payments.
        list.scrollBy(0, 100_000)

        // Passes only once the second page has raised the count from 10 to 12.
        waitUntil { list.adapter?.itemCount == 12 }
    }
}
