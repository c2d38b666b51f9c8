package com.belvibex.verticals.cars.webviews

/** Told by [MotorsWebClient] when a page starts loading and when it has fully loaded. */
interface MotorsWebClientListener {
    fun onPageStarted(url: String?)
    fun onPageFinished(url: String?)
}
