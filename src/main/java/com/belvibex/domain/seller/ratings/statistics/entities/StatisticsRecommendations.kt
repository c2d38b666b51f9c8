/*
 * Pairs the positive and negative recommendation details; both are required.
 */
package com.belvibex.domain.seller.ratings.statistics.entities

data class StatisticsRecommendations(
    val positive: StatisticsRecommendationDetail,
    val negative: StatisticsRecommendationDetail
)
