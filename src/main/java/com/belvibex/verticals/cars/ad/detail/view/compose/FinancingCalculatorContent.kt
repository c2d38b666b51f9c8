/*
 * Lays out the financing calculator as a column: amount and period input rows, a results row and a
 * submit button, with even space20 gaps between them. Input changes go out as intents through
 * fireIntent, and the shown values come back in as plain strings, so the caller holds all of the
 * state.
 */
package com.belvibex.verticals.cars.ad.detail.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import com.belvibex.verticals.cars.ad.detail.view.ButtonsState
import com.belvibex.verticals.cars.ad.detail.view.viewmodel.CalculatorIntents
import com.norravia.nexus.button.NexusButton
import com.norravia.nexus.button.NexusButtonType
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.belvibex.verticals.cars.R

@Composable
fun FinancingCalculatorContent(
    amount: String,
    buttonsState: ButtonsState,
    fireIntent: (CalculatorIntents) -> Unit,
    period: String,
    monthlyInstalmentValue: String,
    interestRate: String,
    isOtomotoFlavour: Boolean,
    onSubmit: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(Dp(NexusTheme.units.themeSpacingsUnits.space20.valueType)),
        verticalArrangement = Arrangement.spacedBy(Dp(NexusTheme.units.themeSpacingsUnits.space20.valueType)),
        horizontalAlignment = Alignment.Start,
    ) {
        // remember keyed on fireIntent gives the row the same handler object on each recomposition
        // and makes a new one only when fireIntent changes.
        val amountChangeHandler = remember(fireIntent) { AmountChangeHandler(fireIntent) }
        AmountRow(amount = amount, buttonsState = buttonsState, onChange = amountChangeHandler, fireIntent = fireIntent)

        // Uses the same keyed remember as the amount handler, but emits OnPeriodChanged.
        val periodChangeHandler = remember(fireIntent) { PeriodChangeHandler(fireIntent) }
        PeriodRow(period = period, buttonsState = buttonsState, onChange = periodChangeHandler, fireIntent = fireIntent)

        // Shows the results exactly as given; nothing is computed here.
        ResultsRow(monthlyInstalment = monthlyInstalmentValue, interestRate = interestRate, isOtomotoFlavour = isOtomotoFlavour)

        // The button is always enabled, so onSubmit fires whatever the current inputs are.
        NexusButton(
            type = NexusButtonType.PrimaryLarge(
                text = stringResource(id = R.string.financing_get_financing_offers),
                isEnabled = true
            ),
            onClick = onSubmit,
        )
    }
}
