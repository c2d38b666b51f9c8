/*
 * Lists the payment tabs as a closed, parcelable set: four fixed tabs as singletons and a Wallet
 * tab carrying its top-up URL.
 */
package com.belvibex.verticals.cars.payments.ui

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class PaymentsTabs : Parcelable {

    @Parcelize
    object Invoices : PaymentsTabs()

    @Parcelize
    object CurrentPeriod : PaymentsTabs()

    @Parcelize
    object PendingPayments : PaymentsTabs()

    @Parcelize
    object History : PaymentsTabs()

    @Parcelize
    data class Wallet(val topUpUrl: String) : PaymentsTabs()

}
