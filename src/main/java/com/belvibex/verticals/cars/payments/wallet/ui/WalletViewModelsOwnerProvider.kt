package com.belvibex.verticals.cars.payments.wallet.ui

import androidx.lifecycle.ViewModelStoreOwner

/** Returns the Owner for the VM of [WalletFragment]. */
internal class WalletViewModelsOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    /**
     * Calls ownerProducer again on every invoke; the owner is not cached here.
     */
    override fun invoke() = ownerProducer()
}
