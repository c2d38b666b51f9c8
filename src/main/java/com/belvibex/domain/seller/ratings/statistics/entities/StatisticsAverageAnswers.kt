/*
 * Wraps the positive answer entries, each pairing a value and suffix.
 */
package com.belvibex.domain.seller.ratings.statistics.entities

data class StatisticsAverageAnswers(
    val positive: List<StatisticsPositiveAnswers>,
)
