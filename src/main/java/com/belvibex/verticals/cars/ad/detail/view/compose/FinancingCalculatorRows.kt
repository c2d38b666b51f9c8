/*
 * Composable rows of the financing calculator: two stepper rows, for amount and period, and a
 * results block. AmountRow and PeriodRow share the private StepperRow. They differ only in the
 * label, the enable flags they read from ButtonsState and the decrement and increment intents they
 * send. Typed text goes straight to onChange, while button taps go through fireIntent as intents.
 * Values come in and go out as strings, and nothing here parses them or checks their range.
 */
package com.belvibex.verticals.cars.ad.detail.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.ad.detail.view.ButtonsState
import com.belvibex.verticals.cars.ad.detail.view.viewmodel.CalculatorIntents
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.text.NexusText

/**
 * The credit amount: typed in, or stepped down and up with the buttons the state enables.
 */
@Composable
internal fun AmountRow(
    amount: String,
    buttonsState: ButtonsState,
    onChange: (String) -> Unit,
    fireIntent: (CalculatorIntents) -> Unit,
) {
    // The minus and plus flags come from separate ButtonsState fields, so each end of the stepper
    // can be disabled on its own.
    StepperRow(
        label = stringResource(id = R.string.financing_calculator_amount),
        value = amount,
        onChange = onChange,
        minusEnabled = buttonsState.amountMinusEnable,
        plusEnabled = buttonsState.amountPlusEnable,
        onMinus = { fireIntent(CalculatorIntents.OnAmountDecremented) },
        onPlus = { fireIntent(CalculatorIntents.OnAmountIncremented) },
    )
}

/**
 * The number of monthly instalments: typed in, or stepped down and up.
 */
@Composable
internal fun PeriodRow(
    period: String,
    buttonsState: ButtonsState,
    onChange: (String) -> Unit,
    fireIntent: (CalculatorIntents) -> Unit,
) {
    // Same stepper as the amount row, but wired to the period fields and the period intents.
    StepperRow(
        label = stringResource(id = R.string.financing_calculator_period),
        value = period,
        onChange = onChange,
        minusEnabled = buttonsState.periodMinusEnable,
        plusEnabled = buttonsState.periodPlusEnable,
        onMinus = { fireIntent(CalculatorIntents.OnPeriodDecremented) },
        onPlus = { fireIntent(CalculatorIntents.OnPeriodIncremented) },
    )
}

/**
 * The monthly instalment and, on the main market, the interest rate.
 */
@Composable
internal fun ResultsRow(
    monthlyInstalment: String,
    interestRate: String,
    isOtomotoFlavour: Boolean,
) {
    // The spacing comes from the theme's space4 unit, taken as a raw number and converted to dp.
    Column(verticalArrangement = Arrangement.spacedBy(NexusTheme.units.themeSpacingsUnits.space4.valueType.dp)) {
        // The instalment string arrives already formatted and is put into the resource as its
        // format argument.
        NexusText(text = stringResource(id = R.string.financing_calculator_instalment, monthlyInstalment))
        // When the flag is false the interest rate is left out entirely, even though the caller
        // still passes it.
        if (isOtomotoFlavour) {
            NexusText(text = stringResource(id = R.string.financing_calculator_interest_rate, interestRate))
        }
    }
}

/**
 * Shared layout of both steppers: a minus button, a text field taking all the remaining width, and
 * a plus button.
 */
@Composable
private fun StepperRow(
    label: String,
    value: String,
    onChange: (String) -> Unit,
    minusEnabled: Boolean,
    plusEnabled: Boolean,
    onMinus: () -> Unit,
    onPlus: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // A disabled TextButton ignores taps, so the flags passed in alone decide whether a step
        // intent can fire.
        TextButton(onClick = onMinus, enabled = minusEnabled) { Text(text = "-") }
        // Every edit, including empty or non-numeric text, goes unchanged to onChange.
        // KeyboardType.Number only chooses the keyboard and filters nothing. weight(1f) lets the
        // field fill the space the buttons leave.
        OutlinedTextField(
            value = value,
            onValueChange = onChange,
            label = { Text(text = label) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier.weight(1f),
        )
        // Mirrors the minus button and has its own enable flag.
        TextButton(onClick = onPlus, enabled = plusEnabled) { Text(text = "+") }
    }
}
