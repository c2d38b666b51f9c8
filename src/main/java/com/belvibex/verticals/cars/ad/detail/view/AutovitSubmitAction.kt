/*
 * Handles a submit from the calculator. When the holder has an ad and the view model has a target
 * URL, it builds a submit URL from both and opens it in the web view.
 */
package com.belvibex.verticals.cars.ad.detail.view

import androidx.compose.ui.platform.ComposeView
import com.belvibex.verticals.cars.webviews.MotorsWebViewActivity

internal class AutovitSubmitAction(
    private val holder: AdDetailsHolderV2,
    private val view: ComposeView
) : () -> Unit {
    override fun invoke() {
        holder.ad?.let { ad ->
            holder.adFinancingViewModel
                .buildSubmitUrl(
                    holder.adFinancingViewModel.targetUrl ?: return,
                    ad
                )
                ?.let { url ->
                    MotorsWebViewActivity.start(view.context, url)
                }
        }
    }
}
