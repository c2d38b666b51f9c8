/*
 * Closed set of load states, where Loading carries a first-load flag and Failed carries the
 * exception.
 */
package com.belvibex.messaging.conversation

sealed class NetworkState {

    data class Loading(val isFirstLoad: Boolean) : NetworkState()

    data class Failed(val failure: Exception) : NetworkState()

    object Loaded : NetworkState()

    object Idle : NetworkState()
}
