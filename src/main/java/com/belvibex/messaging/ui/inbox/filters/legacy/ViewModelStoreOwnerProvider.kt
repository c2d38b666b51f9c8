/*
 * Adapts a producer into a store-owner function and calls the producer again on every invoke.
 */
package com.belvibex.messaging.ui.inbox.filters.legacy

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
	() -> ViewModelStoreOwner {
	override fun invoke() = ownerProducer()
}
