/*
 * Gives the view model store of the lazily created owner, creating that owner on the first call if
 * needed.
 */
package com.belvibex.verticals.cars.payments.wallet.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Provides the ViewModelStore for [WalletFragment]'s VM property. */
internal class WalletViewModelsStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
