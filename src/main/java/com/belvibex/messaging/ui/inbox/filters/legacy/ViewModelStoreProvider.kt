/*
 * Returns the owner's ViewModelStore, forcing the lazy owner on the first call; later calls reuse
 * that same owner.
 */
package com.belvibex.messaging.ui.inbox.filters.legacy

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
	() -> ViewModelStore {
	override fun invoke() = ownerDelegate.value.viewModelStore
}
