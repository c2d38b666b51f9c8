/*
 * Carries the first review's date as an unparsed string.
 */
package com.belvibex.domain.seller.ratings.statistics.entities

data class StatisticsFirstReview(
    val date: String
)
