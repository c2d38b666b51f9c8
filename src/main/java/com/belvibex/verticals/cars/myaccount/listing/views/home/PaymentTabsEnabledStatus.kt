/*
 * Holds one enabled flag for each of four payment tabs: current period, wallet, pending payment
 * and history.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.home

data class PaymentTabsEnabledStatus(
    val currentPeriodEnabled: Boolean,
    val walletEnabled: Boolean,
    val pendingPaymentEnabled: Boolean,
    val historyEnabled: Boolean
)
