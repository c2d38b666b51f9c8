/*
 * Turns the root view of the wallet fragment's layout into its generated binding by calling bind.
 */
package com.belvibex.verticals.cars.payments.wallet.ui

import android.view.View
import com.belvibex.verticals.cars.databinding.FragmentWalletBinding

/** Creates the View Binding for [WalletFragment]. */
internal object WalletBindingFunction : (View) -> FragmentWalletBinding {
    override fun invoke(view: View) = FragmentWalletBinding.bind(view)
}
