/*
 * Checks the wallet tab end to end under Robolectric. WalletTestApplication hands the fragment a
 * view model factory that is backed by a fixed repository, so the tab always shows one known page.
 * The repository uses an unconfined coroutine scope and a tracker that does nothing. The test adds
 * WalletFragment to a bare activity and reads the balance on screen. It then taps top up and
 * checks which intent the fragment starts.
 */
package com.belvibex.verticals.cars.payments.wallet.ui

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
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
import com.belviria.domain.TrackingService
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Injects the wallet tab with a view model over one page of movements. */
class WalletTestApplication : Application(), HasAndroidInjector {
    /**
     * Every injection target is cast to WalletFragment, so injecting any other type would throw
     * ClassCastException.
     */
    override fun androidInjector() = AndroidInjector<Any> { target ->
        (target as WalletFragment).viewModelFactory = object : ViewModelProvider.Factory {
            // create ignores modelClass and always builds a WalletViewModel, so the unchecked cast
            // holds only while WalletViewModel is the type requested.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = WalletViewModel(
                object : WalletMovementsRepository {
                    // page, perPage and search are ignored, so every request returns the same
                    // single movement and a balance of 120.5.
                    override suspend fun getWalletMovements(page: Int, perPage: Int, search: String) =
                        GetWalletMovementsResult.Success(
                            WalletModel(
                                120.5,
                                CreditTypeModel(20.0, ExpirationModel(false, "2026-06-30")),
                                WalletMovementsModel(1, 1, listOf(WalletMovementItemModel("s1", "ad1", "0", "Top up", 5.0)))
                            )
                        )
                },
                CoroutineScope(Dispatchers.Unconfined),
                PaymentsDateFormatter(),
                WalletTrackingService(object : TrackingService {
                    // Tracking events are dropped, so screen and click tracking have no effect
                    // here.
                    override fun track(trackerInfo: TrackerInfo) = Unit
                })
            ) as T
        }
    }
}

/**
 * The Config swaps in WalletTestApplication, whose androidInjector supplies the fake factory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WalletTestApplication::class)
class WalletFragmentTest {

    @Test
    fun showsTheBalanceAndTopsUpOnTheWeb() {
        // setup() moves the activity through create, start and resume, so a fragment added
        // afterwards is created straight away.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is set before the fragment's views are inflated, because inflation reads the
        // activity's theme.
        activity.setTheme(R.style.Theme_AppCompat_Light)
        // commitNow attaches the fragment synchronously, so its views exist before the looper is
        // drained.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, WalletFragment.create("https://example.com/topup"))
            .commitNow()
        // This runs the main-looper tasks queued during creation, including state updates posted
        // to the view.
        shadowOf(Looper.getMainLooper()).idle()

        // The balance of 120.5 is shown with two decimals.
        assertEquals("120.50", activity.findViewById<TextView>(R.id.text_view_wallet_balance).text.toString())
        activity.findViewById<TextView>(R.id.button_wallet_top_up).performClick()
        // This lets the click's handling finish before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()

        // nextStartedActivity is null if nothing was started, so the next line would then throw.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The URL given to WalletFragment.create becomes the data of the ACTION_VIEW intent.
        assertEquals("https://example.com/topup", opened.dataString)
    }
}
