/*
 * Request body holding a from/to range, both given as plain strings.
 */
package com.belvibex.verticals.cars.stats.account.net

data class AccountStatsRequestBody(
    val to: String,
    val from: String
)
