/*
 * Payments activity state: Idle carries nothing, while Init carries the list of payment tabs.
 */
package com.belvibex.verticals.cars.payments.contractmodels.activity

import com.belvibex.verticals.cars.payments.ui.PaymentTab
import java.util.ArrayList

sealed class PaymentsActivityState {
    object Idle : PaymentsActivityState()
    data class Init(val paymentsTabs: ArrayList<PaymentTab>) : PaymentsActivityState()
}
