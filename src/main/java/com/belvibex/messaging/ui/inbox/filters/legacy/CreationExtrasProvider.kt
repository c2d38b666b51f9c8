/*
 * Supplies CreationExtras from the explicit producer if there is one, otherwise from the owner's
 * defaults when it exposes a default factory, otherwise empty extras. The lazy owner is forced
 * only when no producer is given.
 */
package com.belvibex.messaging.ui.inbox.filters.legacy

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProvider(
	private val extrasProducer: (() -> CreationExtras)?,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
	() -> CreationExtras {
	override fun invoke() = extrasProducer?.invoke()
		?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
		?: CreationExtras.Empty
}
