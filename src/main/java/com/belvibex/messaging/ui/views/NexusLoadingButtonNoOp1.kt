/*
 * Singleton () -> Unit whose invoke does nothing, for no-op callbacks.
 */
package com.belvibex.messaging.ui.views

private object NexusLoadingButtonNoOp1 : () -> Unit {
    override fun invoke() {}
}
