/*
 * Pairs a float value with a string suffix.
 */
package com.belvibex.domain.seller.ratings.statistics.entities

data class StatisticsPositiveAnswers(
    val value: Float,
    val suffix: String
)
