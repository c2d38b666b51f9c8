package com.prirotro.tracking

import com.belvibex.verticals.base.data.ad.Ad

/**
 * Ad-specific extras that the results list adds to its common tracking info.
 */
class SearchResultsTrackingInfoBuilder {

    fun onItemClickedExtras(ad: Ad): Map<String, Any> = mapOf(
        "ad_id" to ad.id,
        "seller_id" to ad.numericUserId
    )

    fun favouriteClickApplyExtras(ad: Ad): Map<String, Any> = mapOf(
        "ad_id" to ad.id
    )
}
