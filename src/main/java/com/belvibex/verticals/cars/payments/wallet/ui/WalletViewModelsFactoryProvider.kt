/*
 * Picks the view model factory: the owner's default factory when the owner provides one, otherwise
 * the fragment's own default factory.
 */
package com.belvibex.verticals.cars.payments.wallet.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Returns the ViewModelFactory for [WalletFragment]'s VM property. */
internal class WalletViewModelsFactoryProvider(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    /**
     * Reading ownerDelegate.value creates the lazy owner on the first call if it does not exist
     * yet.
     */
    override fun invoke() = ownerDelegate.value.takeIf {
        it is HasDefaultViewModelProviderFactory
    }?.run { (this as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory }
        ?: thisViewModels.defaultViewModelProviderFactory
}
