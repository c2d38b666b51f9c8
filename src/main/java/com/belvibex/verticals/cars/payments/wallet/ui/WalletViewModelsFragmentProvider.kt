/*
 * Hands back the fragment it was built with, unchanged, on every call.
 */
package com.belvibex.verticals.cars.payments.wallet.ui

import androidx.fragment.app.Fragment

/** Returns the Fragment [WalletFragment]. */
internal class WalletViewModelsFragmentProvider(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke() = thisViewModels
}
