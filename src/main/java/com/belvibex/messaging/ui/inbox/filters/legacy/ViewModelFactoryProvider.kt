/*
 * Picks the ViewModel factory: the owner's default factory when the owner exposes one, otherwise
 * the fragment's own default factory. The lazy owner is read on each call but created only once.
 */
package com.belvibex.messaging.ui.inbox.filters.legacy

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelFactoryProvider(
	private val fragment: Fragment,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
	() -> ViewModelProvider.Factory {
	override fun invoke() =
		(ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
			?: fragment.defaultViewModelProviderFactory
}
