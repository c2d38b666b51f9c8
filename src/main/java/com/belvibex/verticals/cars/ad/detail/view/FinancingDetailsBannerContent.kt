/*
 * Shows the financing banner in a ComposeView under MotorsTheme and turns a tap into a
 * FinancingHeaderClick action on the ad detail view model.
 */
package com.belvibex.verticals.cars.ad.detail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.obrovan.MotorsTheme
import com.belvibex.verticals.cars.ad.detail.view.compose.FinancingAdDetailsBanner

internal class FinancingDetailsBannerContent(
    private val view: ComposeView,
    private val holder: AdDetailsHolderV2
) {

    @Composable
    operator fun invoke() {
        // Keeps the composition across view detach and disposes it only when the view tree
        // lifecycle is destroyed.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        MotorsTheme {
            FinancingAdDetailsBanner(
                onClick = {
                    holder.adDetailViewModel.invokeAction(
                        AdDetailContract.Action.FinancingHeaderClick(holder.ad)
                    )
                }
            )
        }
    }
}
