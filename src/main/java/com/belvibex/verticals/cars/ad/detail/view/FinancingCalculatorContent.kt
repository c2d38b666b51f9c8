/*
 * Renders the initial financing calculator into a ComposeView and connects it to the holder's
 * financing view model. Each time invoke composes, it sets the disposal strategy, sends the init
 * intent, then hands InitialFinancingCalculator the view model, a learn-more callback and a web
 * calculator click handler.
 */
package com.belvibex.verticals.cars.ad.detail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belvibex.verticals.cars.ad.detail.financing.domain.model.FinancingPlayerModel
import com.belvibex.verticals.cars.ad.detail.view.compose.InitialFinancingCalculator
import com.belvibex.verticals.cars.ad.detail.view.viewmodel.CalculatorIntents
import com.belvibex.verticals.cars.webviews.MotorsWebViewActivity

internal class FinancingCalculatorContent(
    private val view: ComposeView,
    private val holder: AdDetailsHolderV2,
    private val model: FinancingPlayerModel.ShowFinancing
) {

    @Composable
    operator fun invoke() {
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // Sent on every composition of invoke, and always before InitialFinancingCalculator is
        // called with the view model.
        holder.adFinancingViewModel.onUserIntent(CalculatorIntents.InitSettingsAndValues)
        InitialFinancingCalculator(
            calculatorViewModel = holder.adFinancingViewModel,
            callback = FinancingCalculatorLearnMoreAction(holder, view, model),
            onWebFinancingCalculatorClick = {
                holder.ad?.let { ad ->
                    holder.adFinancingViewModel.buildSubmitUrl(model.financingCalculatorUrl, ad)
                        ?.let {
                            // This opens only when holder.ad is non-null and buildSubmitUrl
                            // returns a URL; otherwise the click does nothing.
                            MotorsWebViewActivity.start(view.context, it)
                        }
                }
            },
        )
    }
}
