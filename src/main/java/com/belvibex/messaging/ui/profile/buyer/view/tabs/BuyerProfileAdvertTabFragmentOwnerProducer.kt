/*
 * Returns the ViewModelStoreOwner by calling the supplied producer again on every invocation.
 */
package com.belvibex.messaging.ui.profile.buyer.view.tabs

import androidx.lifecycle.ViewModelStoreOwner

private class BuyerProfileAdvertTabFragmentOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
