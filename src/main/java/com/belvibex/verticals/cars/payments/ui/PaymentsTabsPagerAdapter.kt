/*
 * Feeds a ViewPager2 with one page per tab, and the page count is the number of tabs. Each page is
 * built on demand: the tab whose position equals the page index is found, and its type picks the
 * fragment to create.
 */
package com.belvibex.verticals.cars.payments.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belvibex.verticals.cars.payments.currentperiod.ui.CurrentPeriodFragment
import com.belvibex.verticals.cars.payments.history.ui.HistoryFragment
import com.belvibex.verticals.cars.payments.invoices.ui.InvoicesFragment
import com.belvibex.verticals.cars.payments.pendingpayments.ui.PendingPaymentsFragment
import com.belvibex.verticals.cars.payments.wallet.ui.WalletFragment

/**
 * One page per payments tab, at the tab's position; each page is the fragment of the tab's type.
 */
internal class PaymentsTabsPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val paymentsTabs: List<PaymentTab>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = paymentsTabs.size

    /**
     * Tabs from PaymentsActivity.tabs are numbered 0 to size − 1, so every page index finds one; a
     * list missing a position makes first throw NoSuchElementException. Only Wallet carries data,
     * its top-up URL, which becomes that fragment's argument.
     */
    override fun createFragment(position: Int): Fragment =
        when (val type = paymentsTabs.first { it.position == position }.type) {
            PaymentsTabs.Invoices -> InvoicesFragment.create()
            PaymentsTabs.CurrentPeriod -> CurrentPeriodFragment.create()
            PaymentsTabs.PendingPayments -> PendingPaymentsFragment.create()
            PaymentsTabs.History -> HistoryFragment.create()
            is PaymentsTabs.Wallet -> WalletFragment.create(type.topUpUrl)
        }
}
