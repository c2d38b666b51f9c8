/*
 * Renders the financing header in a ComposeView from a loan UI model. A tap sends the same
 * FinancingHeaderClick action as the banner, and rendering reports an impression through the
 * financing view model.
 */
package com.belvibex.verticals.cars.ad.detail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belvibex.verticals.cars.ad.detail.financing.FinancingLoanUiModel
import com.belvibex.verticals.cars.ad.detail.view.compose.FinancingHeaderModel
import com.belvibex.verticals.cars.ad.detail.view.compose.RenderFinancingHeader

internal class FinancingHeaderContent(
    private val view: ComposeView,
    private val financingHeader: FinancingLoanUiModel,
    private val holder: AdDetailsHolderV2
) {

    @Composable
    operator fun invoke() {
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // The header gets only creditValue from the loan model, and the ad sent with a click is
        // holder.ad as read at tap time.
        RenderFinancingHeader(
            model = FinancingHeaderModel(
                value = financingHeader.creditValue
            ),
            onClick = {
                holder.adDetailViewModel.invokeAction(
                    AdDetailContract.Action.FinancingHeaderClick(holder.ad)
                )
            },
            onRender = {
                holder.adFinancingViewModel.trackFinancingHeaderImpression()
            }
        )
    }
}
