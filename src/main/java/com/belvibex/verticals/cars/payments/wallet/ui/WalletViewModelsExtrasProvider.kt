/*
 * Resolves creation extras for the wallet fragment's view model, reading the lazy owner only when
 * no explicit producer is given.
 */
package com.belvibex.verticals.cars.payments.wallet.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Provides the CreationExtras for [WalletFragment]'s VM property. */
internal class WalletViewModelsExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    /**
     * Order: the producer's result, then the owner's default extras if it has a default factory,
     * else CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerDelegate.value.takeIf {
        it is HasDefaultViewModelProviderFactory
    }?.run {
        (this as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
    } ?: CreationExtras.Empty
}
