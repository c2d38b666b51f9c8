/*
 * Handles a click on the calculator's learn-more link. It first reports the click to the financing
 * view model, then opens the view model's target URL.
 */
package com.belvibex.verticals.cars.ad.detail.view

import androidx.compose.ui.platform.ComposeView
import com.belvibex.verticals.cars.ad.detail.view.viewmodel.CalculatorIntents
import com.belvibex.verticals.cars.webviews.MotorsWebViewActivity

internal class AutovitLearnMoreAction(
    private val holder: AdDetailsHolderV2,
    private val view: ComposeView
) : () -> Unit {
    override fun invoke() {
        holder.adFinancingViewModel.onUserIntent(CalculatorIntents.LearnMoreClick)
        // A null target URL ends the action after the click intent was sent, so no page opens.
        val targetUrl = holder.adFinancingViewModel.targetUrl ?: return
        MotorsWebViewActivity.start(view.context, targetUrl)
    }
}
