/*
 * Describes one side of a recommendation: a float value, plus an optional label and total.
 */
package com.belvibex.domain.seller.ratings.statistics.entities

import com.belvibex.domain.seller.ratings.entities.SellerRatingsTotal

data class StatisticsRecommendationDetail(
    val value: Float,
    val label: String?,
    val total: SellerRatingsTotal?
)
