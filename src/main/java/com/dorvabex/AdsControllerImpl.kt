/*
 * Implements AdsController by handing ad loads to BaxterAdManager, but only while the feature flag
 * "CARS-37543" reported by AppProvider.featureFlag is on. loadAdFromAdapter reuses a manager
 * supplied by the caller. loadAdToContainer builds a new manager on each call from the application
 * context, the lifecycle, the page value and the targeting map. Both methods wrap their nullable
 * success and failure callbacks in non-null lambdas before handing them on.
 */
package com.dorvabex

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.common.AppProvider
import com.common.featureflag.providers.LaquesisProvider
import com.solrarel.advertising.baxterandroid.domain.manager.BaxterAdManager
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView
import javax.inject.Inject

class AdsControllerImpl @Inject constructor(
    private val context: Context,
    private val laquesisProvider: LaquesisProvider,
) : AdsController {

    override fun loadAdFromAdapter(
        baxterAdView: BaxterAdView,
        adPosition: Int,
        targetingMap: Map<String, String>,
        containers: List<String>,
        baxterAdManager: BaxterAdManager,
        onLoadSuccess: (() -> Unit)?,
        onLoadFailure: (() -> Unit)?,
        onClickListener: (() -> Unit)?,
    ) {
        // With the flag off, the method returns without loading and without calling any callback,
        // so onLoadFailure does not fire either.
        if (AppProvider.featureFlag.isOn("CARS-37543")) {
            baxterAdManager.loadAd(
                baxterAdView,
                adPosition,
                containers,
                targetingMap,
                { onLoadSuccess?.invoke() },
                { onLoadFailure?.invoke() },
                onClickListener,
            )
        }
    }

    override fun loadAdToContainer(
        lifecycle: Lifecycle,
        page: BaxterPageTypes,
        container: BaxterContainerTypes,
        adType: BaxterAdTypes,
        baxterAdView: BaxterAdView,
        adPosition: Int,
        targetingMap: Map<String, String>,
        onLoadSuccess: (() -> Unit)?,
        onLoadFailure: (() -> Unit)?,
        onClickListener: (() -> Unit)?,
    ) {
        if (AppProvider.featureFlag.isOn("CARS-37543")) {
            // A fresh manager is built per call from context.applicationContext rather than the
            // context that was injected; container.value names the slot, for example
            // "homepage_top" for HOMEPAGE_TOP.
            BaxterAdManager.Builder(
                context.applicationContext,
                lifecycle,
                page.value,
                targetingMap,
            ).build().loadAd(
                baxterAdView,
                adPosition,
                container.value,
                targetingMap,
                { onLoadSuccess?.invoke() },
                { onLoadFailure?.invoke() },
                onClickListener,
            )
        }
    }
}
