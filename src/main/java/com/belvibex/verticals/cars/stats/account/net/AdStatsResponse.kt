/*
 * Holds the graph series returned for an ad's statistics.
 */
package com.belvibex.verticals.cars.stats.account.net

data class AdStatsResponse(
    val graphs: AdGraphs
)
