package com.belvibex.verticals.base.core

/**
 * Told by [NetworkStateReceiver] when the connection is lost.
 */
interface NetworkStateReceiverListener {
    fun networkUnavailable()
}
