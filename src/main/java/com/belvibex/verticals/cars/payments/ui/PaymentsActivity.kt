/*
 * Opens the payments hub. Callers build the tab list with tabs and pass it to start, which puts
 * the list in the intent extra. A first onCreate then gives that list to the navigation view model
 * and adds PaymentsFragment over the content area. After a recreation both steps are skipped,
 * because the fragment manager restores the fragment and the view model lives on. The activity
 * draws nothing from state and only reacts to NavigateUp by finishing.
 */
package com.belvibex.verticals.cars.payments.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import com.belvibex.messaging.utils.udf.SingleLiveEvent
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.myaccount.listing.views.home.PaymentTabsEnabledStatus
import com.belvibex.verticals.cars.payments.contractmodels.activity.PaymentNavigationIntents
import com.belvibex.verticals.cars.payments.contractmodels.activity.PaymentsActivityEffects
import com.belvibex.verticals.cars.payments.contractmodels.activity.PaymentsActivityState
import com.belvibex.verticals.cars.payments.contractmodels.activity.PaymentsActivityView
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import dagger.android.support.DaggerAppCompatActivity

/**
 * Hosts PaymentsFragment: gives the navigation view model the tabs from the intent and closes on NavigateUp. The tabs'
 * fragments get their injectors from its subcomponent (PaymentsModule).
 */
class PaymentsActivity : DaggerAppCompatActivity(), PaymentsActivityView {

    /**
     * Scoped to the activity with the default factory, so it lives across configuration changes.
     */
    private val navigationViewModel: PaymentsNavigationViewModel by viewModels()
    /**
     * Returned by bindIntents; this activity posts nothing on it itself.
     */
    private val navigationIntents by lazy { SingleLiveEvent<PaymentNavigationIntents>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound before the fragment, so the activity runs the fragment's NavigateUp effect.
        navigationViewModel.bind(this, this)
        // Only on a first creation: a recreated activity gets its fragment back from the fragment
        // manager, and adding here again would stack a second PaymentsFragment.
        if (savedInstanceState == null) {
            // The extra is read with the untyped, deprecated getter; a missing extra becomes an
            // empty tab list.
            @Suppress("DEPRECATION")
            navigationViewModel.init(intent.getParcelableArrayListExtra(TABS_KEY) ?: arrayListOf())
            // The fragment goes into android.R.id.content, the window's content frame, because no
            // layout is set here.
            supportFragmentManager.beginTransaction().add(android.R.id.content, PaymentsFragment()).commit()
        }
    }

    /**
     * No state is drawn; the activity only runs effects.
     */
    override fun render(state: PaymentsActivityState) {}

    override fun runEffect(effect: PaymentsActivityEffects) {
        when (effect) {
            PaymentsActivityEffects.NavigateUp -> finish()
        }
    }

    override fun bindIntents(): SingleLiveEvent<PaymentNavigationIntents> = navigationIntents

    companion object {
        /**
         * Shared by start, which writes the tabs, and onCreate, which reads them.
         */
        private const val TABS_KEY = "paymentsTabs"

        /** The wallet's top-up page on the site. */
        private fun topUpUrl() = Uri.parse(HttpConfig.DOMAIN).buildUpon().appendEncodedPath("myaccount/wallet/topup").build().toString()

        /** The enabled tabs in the hub's order; [selected] opens first (the first tab when it is not enabled). */
        @JvmStatic
        fun tabs(context: Context, status: PaymentTabsEnabledStatus, selected: PaymentsTabs): ArrayList<PaymentTab> {
            // Invoices has no condition and is always first. Example: with only pending payments
            // and wallet enabled, the list is Invoices, PendingPayments and Wallet.
            val types = listOfNotNull(
                PaymentsTabs.Invoices to R.string.payments_tab_invoices,
                (PaymentsTabs.CurrentPeriod to R.string.payments_tab_current_period).takeIf { status.currentPeriodEnabled },
                (PaymentsTabs.PendingPayments to R.string.payments_tab_pending).takeIf { status.pendingPaymentEnabled },
                (PaymentsTabs.History to R.string.payments_tab_history).takeIf { status.historyEnabled },
                (PaymentsTabs.Wallet(topUpUrl()) to R.string.payments_tab_wallet).takeIf { status.walletEnabled }
            )
            // Positions follow list order, 0, 1 and 2 in that example. Selection compares classes,
            // so a selected Wallet matches the listed Wallet whatever URL each holds.
            return types.mapIndexedTo(ArrayList()) { position, (type, name) ->
                PaymentTab(position, type, context.getString(name), type::class == selected::class)
            }
        }

        /**
         * The list travels as a parcelable extra, which the putParcelableArrayListExtra signature
         * requires of PaymentTab.
         */
        @JvmStatic
        fun start(context: Context, tabs: ArrayList<PaymentTab>) {
            context.startActivity(Intent(context, PaymentsActivity::class.java).putParcelableArrayListExtra(TABS_KEY, tabs))
        }
    }
}
