/*
 * Shows an ad inside Compose by hosting a BaxterAdView through AndroidView. The view's update step
 * builds a BaxterAdManager tied to the current lifecycle, page and targeting, then asks it to load
 * an ad into that view for the given position and containers, relaying load and click callbacks.
 */
package com.ad.detail.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import com.dorvabex.BaxterContainerTypes
import com.dorvabex.BaxterPageTypes
import com.obrovan.MotorsTheme
import com.solrarel.advertising.baxterandroid.domain.manager.BaxterAdManager
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView

@Composable
fun BaxterAdItem(
    modifier: Modifier = Modifier,
    page: BaxterPageTypes,
    adPosition: Int,
    targetingMap: Map<String, String>,
    containers: List<String>,
    onLoadSuccess: (() -> Unit)?,
    onLoadFailure: (() -> Unit)?,
    onClickListener: (() -> Unit)?
) {
    // The lifecycle comes from the composition's owner, so the manager is bound to the hosting
    // screen rather than to the view.
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    // Every run of update builds a fresh manager and issues a new load; the nullable load
    // callbacks are wrapped so the manager receives non-null lambdas.
    AndroidView(
        factory = { context ->
            BaxterAdView(context)
        },
        modifier = modifier,
        update = { view ->
            val baxterAdManager = BaxterAdManager
                .Builder(view.context, lifecycle, page.value, targetingMap)
                .build()
            baxterAdManager.loadAd(
                view,
                adPosition,
                containers,
                targetingMap,
                { onLoadSuccess?.invoke() },
                { onLoadFailure?.invoke() },
                onClickListener
            )
        }
    )
}

/**
 * Previews a 100dp-high item at position 0 with empty targeting and no-op callbacks.
 */
@Preview
@Composable
private fun PreviewBaxterItem() {
    MotorsTheme {
        BaxterAdItem(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp),
            page = BaxterPageTypes.AD,
            adPosition = 0,
            targetingMap = mapOf(),
            containers = listOf(BaxterContainerTypes.AD_PAGE_BOTTOM.value),
            onLoadSuccess = {},
            onLoadFailure = {},
            onClickListener = {}
        )
    }
}
