package com.belvibex.domain.ads

import com.belvibex.verticals.base.data.ad.Ad

/**
 * The first ads of a stored last search with the filters they were found by.
 */
data class LastSearchAdsModel(
    val carAdsList: List<Ad?>,
    val filters: List<FilterParameter>,
)
