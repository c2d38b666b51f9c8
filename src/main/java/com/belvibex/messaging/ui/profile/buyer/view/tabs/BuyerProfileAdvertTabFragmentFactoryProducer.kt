/*
 * Supplies the ViewModelProvider.Factory for a ViewModel lookup. It prefers the owner's default
 * factory when the owner provides one, and otherwise falls back to the fragment's default factory.
 */
package com.belvibex.messaging.ui.profile.buyer.view.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class BuyerProfileAdvertTabFragmentFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        var returnValue =
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        if (returnValue != null) {
            return returnValue
        }
        // Used when the owner does not implement HasDefaultViewModelProviderFactory.
        returnValue = fragment.defaultViewModelProviderFactory
        return returnValue
    }
}
