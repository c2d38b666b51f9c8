/*
 * Supplies a home-page card whose view is a ComposeView drawing the financing composable inside
 * the app theme. createView builds and stores the view, and showContent later makes it visible, so
 * createView must run first. A button click records a finance event carrying the url, then opens
 * that url in a web view activity.
 */
package com.daltatix.financing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.obrovan.MotorsTheme
import com.belvibex.tracking.implementation.EventTracker
import com.belvibex.verticals.cars.webviews.MotorsWebViewActivity
import com.daltatix.financing.tracking.FinanceCommonParams
import com.daltatix.financing.tracking.FinancingCardEvents
import com.daltatix.financing.tracking.track
import com.daltatix.legacy.HomePageCard

class FinancingCard(
    private val url: String,
    private val eventTracker: EventTracker,
) : HomePageCard {
    /**
     * Assigned only in createView; reading it before then throws.
     */
    private lateinit var binding: ComposeView

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup,
    ): View {
        binding =
            ComposeView(container.context).apply {
                setContent {
                    MotorsTheme {
                        // This runs at composition, after binding is assigned, and ties disposal
                        // to destruction of the view tree's lifecycle.
                        binding.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        RenderFinancingCardComposable(
                            onButtonClick = {
                                eventTracker.track(
                                    FinancingCardEvents.FinanceClick,
                                    FinanceCommonParams(url = url),
                                )
                                MotorsWebViewActivity.start(container.context, url)
                            },
                        )
                    }
                }
            }
        return binding
    }

    override fun showContent(categoryId: String) {
        binding.visibility = View.VISIBLE
    }
}
