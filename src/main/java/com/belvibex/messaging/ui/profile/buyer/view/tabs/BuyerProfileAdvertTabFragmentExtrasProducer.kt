/*
 * Supplies CreationExtras for a ViewModel lookup. It uses the given producer if that returns a
 * value, then the owner's default extras, and CreationExtras.Empty otherwise.
 */
package com.belvibex.messaging.ui.profile.buyer.view.tabs

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class BuyerProfileAdvertTabFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        var returnValue = extrasProducer?.invoke()
        if (returnValue != null) {
            return returnValue
        }
        // The lazy owner is read only when the given producer is absent or returns null.
        val owner = ownerDelegate.value
        returnValue = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        if (returnValue != null) {
            return returnValue
        }
        return CreationExtras.Empty
    }
}
