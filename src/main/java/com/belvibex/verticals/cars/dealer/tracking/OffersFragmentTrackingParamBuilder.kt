package com.belvibex.verticals.cars.dealer.tracking

/**
 * Builds the tracking parameters of the dealer offers tab.
 */
class OffersFragmentTrackingParamBuilder {

    /**
     * Parameters of a click on one of the dealer's ads.
     */
    fun buildForClick(adId: String, sellerId: String): Map<String, Any> {
        val info = HashMap<String, Any>()
        info["touch_point_page"] = "seller_listing"
        info["ad_id"] = adId
        info["seller_id"] = sellerId
        return info
    }
}
