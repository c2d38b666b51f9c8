package com.belvibex.verticals.cars.webviews

/** Told by [MotorsWebClient] when a payment page reports success. */
interface MotorsWebPaymentListener {
    fun onPaymentSuccess()
}
