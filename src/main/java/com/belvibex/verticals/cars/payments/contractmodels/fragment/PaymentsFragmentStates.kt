/*
 * Fragment state: Idle carries nothing, while Init holds the current-period enabled flag.
 */
package com.belvibex.verticals.cars.payments.contractmodels.fragment

sealed class PaymentsFragmentStates {
    object Idle : PaymentsFragmentStates()
    data class Init(val isCurrentPeriodEnabled: Boolean) : PaymentsFragmentStates()
}
