package com.belvibex.verticals.cars.ad.detail.view.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.ad.detail.view.viewmodel.FinancingViewModel

/**
 * The financing calculator bound to its view model: the amount and period typed or stepped, the
 * instalment from the backend, "get offers" and "learn more". Values out of range are put back
 * after a pause, and the calculator's impression is tracked once.
 */
@Composable
fun InitialFinancingCalculator(
    calculatorViewModel: FinancingViewModel,
    callback: () -> Unit,
    onWebFinancingCalculatorClick: () -> Unit,
) {
    val buttonsState by calculatorViewModel.calculatorButtonState.collectAsState()
    LaunchedEffect(Unit) { calculatorViewModel.trackCalculatorImpression() }
    LaunchedEffect(calculatorViewModel.amount) { calculatorViewModel.validateAmount() }
    LaunchedEffect(calculatorViewModel.period) { calculatorViewModel.validatePeriod() }
    Column {
        FinancingCalculatorContent(
            amount = calculatorViewModel.amount.toString(),
            buttonsState = buttonsState,
            fireIntent = calculatorViewModel::onUserIntent,
            period = calculatorViewModel.period.toString(),
            monthlyInstalmentValue = calculatorViewModel.monthlyInstalmentValue,
            interestRate = calculatorViewModel.interestRate,
            isOtomotoFlavour = calculatorViewModel.isOtomotoFlavour,
            onSubmit = onWebFinancingCalculatorClick,
        )
        TextButton(onClick = callback) {
            Text(text = stringResource(id = R.string.financing_calculator_learn_more))
        }
    }
}
