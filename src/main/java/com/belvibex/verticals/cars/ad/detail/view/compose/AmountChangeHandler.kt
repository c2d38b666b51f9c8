/*
 * Wraps fireIntent as a (String) -> Unit, so each amount text change becomes an OnAmountChanged
 * intent.
 */
package com.belvibex.verticals.cars.ad.detail.view.compose

import com.belvibex.verticals.cars.ad.detail.view.viewmodel.CalculatorIntents

internal class AmountChangeHandler(private val fireIntent: (CalculatorIntents) -> Unit) : (String) -> Unit {
    /**
     * The string is passed on unparsed.
     */
    override fun invoke(it: String) {
        fireIntent(CalculatorIntents.OnAmountChanged(it))
    }
}
