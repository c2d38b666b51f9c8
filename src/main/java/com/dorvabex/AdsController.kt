/*
 * Two ways to fill a BaxterAdView. The first takes the ad manager and a list of container names.
 * The second takes a Lifecycle plus page, container and ad type. Both share the same three
 * optional trackers.
 */
package com.dorvabex

import androidx.lifecycle.Lifecycle
import com.solrarel.advertising.baxterandroid.domain.manager.BaxterAdManager
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView

/** Loads display ads into ad slots of the listing, ad and home pages. */
interface AdsController {
    /**
     * The caller hands in its own BaxterAdManager. Each tracker defaults to null, so callers pass
     * only the events they track.
     */
    fun loadAdFromAdapter(
        view: BaxterAdView,
        adIndex: Int,
        parameters: Map<String, String>,
        adContainers: List<String>,
        baxterAdManager: BaxterAdManager,
        adImpressedTracker: (() -> Unit)? = null,
        adFailedTracker: (() -> Unit)? = null,
        adClickTracker: (() -> Unit)? = null,
    )

    /**
     * No ad manager is passed here; the slot is named by page, container and ad type instead.
     */
    fun loadAdToContainer(
        lifecycle: Lifecycle,
        page: BaxterPageTypes,
        container: BaxterContainerTypes,
        adType: BaxterAdTypes,
        view: BaxterAdView,
        adIndex: Int,
        parameters: Map<String, String>,
        adImpressedTracker: (() -> Unit)? = null,
        adFailedTracker: (() -> Unit)? = null,
        adClickTracker: (() -> Unit)? = null,
    )
}
