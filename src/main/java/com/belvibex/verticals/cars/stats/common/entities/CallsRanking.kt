/*
 * Groups four required strings as one ranking, with data-class value equality.
 */
package com.belvibex.verticals.cars.stats.common.entities

data class CallsRanking(
    val value: String,
    val tip: String,
    val suggestion: String,
    val message: String
)
