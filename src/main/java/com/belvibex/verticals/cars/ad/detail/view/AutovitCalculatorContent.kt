/*
 * Builds the financing calculator for a ComposeView. It wires the holder's financing view model to
 * learn-more and submit actions, and both actions open web pages in the in-app web view.
 */
package com.belvibex.verticals.cars.ad.detail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belvibex.verticals.cars.ad.detail.view.compose.InitialFinancingCalculator
import com.belvibex.verticals.cars.ad.detail.view.viewmodel.CalculatorIntents

internal class AutovitCalculatorContent(
    private val view: ComposeView,
    private val holder: AdDetailsHolderV2
) {
    @Composable
    fun invoke() {
        // Ties disposal of the composition to the destruction of the view tree's lifecycle owner,
        // not to the view being detached.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // This call sits in the composable body, so it is made on each recomposition, not only on
        // the first one.
        holder.adFinancingViewModel.onUserIntent(CalculatorIntents.InitSettingsAndValues)
        InitialFinancingCalculator(
            holder.adFinancingViewModel,
            AutovitLearnMoreAction(holder, view),
            AutovitSubmitAction(holder, view)
        )
    }
}
