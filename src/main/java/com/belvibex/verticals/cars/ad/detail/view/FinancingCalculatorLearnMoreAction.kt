/*
 * Handles learn-more for a shown financing offer. It records the click as a view model intent,
 * then opens the learn-more URL carried by the ShowFinancing model.
 */
package com.belvibex.verticals.cars.ad.detail.view

import androidx.compose.ui.platform.ComposeView
import com.belvibex.verticals.cars.ad.detail.financing.domain.model.FinancingPlayerModel
import com.belvibex.verticals.cars.ad.detail.view.viewmodel.CalculatorIntents
import com.belvibex.verticals.cars.webviews.MotorsWebViewActivity

internal class FinancingCalculatorLearnMoreAction(
    private val holder: AdDetailsHolderV2,
    private val view: ComposeView,
    private val model: FinancingPlayerModel.ShowFinancing
) : () -> Unit {
    override fun invoke() {
        holder.adFinancingViewModel.onUserIntent(CalculatorIntents.LearnMoreClick)
        // The URL comes from the model passed in, not from the view model, so there is no null
        // check before opening.
        MotorsWebViewActivity.start(view.context, model.learnMoreFinancingUrl)
    }
}
