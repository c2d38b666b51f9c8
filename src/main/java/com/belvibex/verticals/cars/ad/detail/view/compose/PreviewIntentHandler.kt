/*
 * Intent handler that discards every CalculatorIntents it receives and does nothing.
 */
package com.belvibex.verticals.cars.ad.detail.view.compose

import com.belvibex.verticals.cars.ad.detail.view.viewmodel.CalculatorIntents

internal object PreviewIntentHandler : (CalculatorIntents) -> Unit {
    override fun invoke(it: CalculatorIntents) = Unit
}
