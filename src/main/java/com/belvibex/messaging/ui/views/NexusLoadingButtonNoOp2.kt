/*
 * Singleton function object; calling it has no effect and returns Unit.
 */
package com.belvibex.messaging.ui.views

private object NexusLoadingButtonNoOp2 : () -> Unit {
    override fun invoke() {}
}
