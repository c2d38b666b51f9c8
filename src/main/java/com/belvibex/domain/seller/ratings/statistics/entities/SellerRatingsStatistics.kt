package com.belvibex.domain.seller.ratings.statistics.entities

// MARK: - SellerRatings
data class SellerRatingsStatistics(
    val recommendations: StatisticsRecommendations,
    val averageRatings: StatisticsAverageRatings,
    val firstReview: StatisticsFirstReview,
    val averageAnswers: StatisticsAverageAnswers
)
