/*
 * Receives a tapped promoted ad together with the PromotedAdsType of its row.
 */
package com.daltatix.promotedAds

import com.belvibex.domain.model.buyerad.Ad

interface OnItemClickListener {
    fun onItemClicked(ad: Ad, type: PromotedAdsType)
}
