/*
 * Calculator intents: objects for initialisation, the step buttons and learn-more, and data
 * classes that carry the raw text typed into the amount or period field, not yet parsed.
 */
package com.belvibex.verticals.cars.ad.detail.view.viewmodel

/**
 * What the user does in the financing calculator.
 */
sealed class CalculatorIntents {
    object InitSettingsAndValues : CalculatorIntents()

    object OnAmountIncremented : CalculatorIntents()

    object OnAmountDecremented : CalculatorIntents()

    object OnPeriodIncremented : CalculatorIntents()

    object OnPeriodDecremented : CalculatorIntents()

    data class OnAmountChanged(val value: String) : CalculatorIntents()

    data class OnPeriodChanged(val value: String) : CalculatorIntents()

    object LearnMoreClick : CalculatorIntents()
}
