/*
 * Groups three response sections; each is nullable but defaults to a no-argument instance.
 */
package com.belvibex.verticals.cars.stats.common

data class StatsResponse(
    val generalStatisticsData: GeneralStatisticsData? = GeneralStatisticsData(),
    val graphs: Graphs? = Graphs(),
    val ranking: CallsRanking? = CallsRanking()
)
