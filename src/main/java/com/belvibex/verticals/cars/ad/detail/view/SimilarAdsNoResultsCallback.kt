/*
 * A no-argument callback that, when invoked, logs a no-results message and hides the holder's
 * similar-ads container and label, skipping either one that is null.
 */
package com.belvibex.verticals.cars.ad.detail.view

import android.view.View
import com.belvibex.verticals.base.utils.util.Log

internal class SimilarAdsNoResultsCallback(
    private val holder: AdDetailsHolderV2
) : () -> Unit {
    override fun invoke() {
        Log.d(AdDetailsHolderV2.TAG, "similarAdsLoaderCallbacks.onLoadFinished() - Received no results")
        holder.similarAdsContainer?.visibility = View.GONE
        holder.similarAdsLabel?.visibility = View.GONE
    }
}
