/*
 * Returns the viewModelStore of the lazily resolved owner, so the owner is created on the first
 * call.
 */
package com.belvibex.messaging.ui.profile.buyer.view.tabs

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class BuyerProfileAdvertTabFragmentStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
