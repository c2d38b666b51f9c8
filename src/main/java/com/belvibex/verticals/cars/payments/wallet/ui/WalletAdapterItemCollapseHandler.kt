package com.belvibex.verticals.cars.payments.wallet.ui

import com.belvibex.verticals.cars.payments.wallet.contractmodels.WalletIntents
import com.belvibex.verticals.cars.payments.wallet.models.WalletMovementUIModel

/** Sends an intent to [WalletFragment]'s VM to update the collapsed state of a wallet movement item. */
internal class WalletAdapterItemCollapseHandler(private val fragment: WalletFragment) : (WalletMovementUIModel) -> Unit {
    override fun invoke(it: WalletMovementUIModel) {
        // Reads fragment.viewModel on each click rather than capturing it when the handler is
        // built.
        fragment.viewModel.onUserIntent(WalletIntents.UpdateItemCollapsedState(it))
    }
}
