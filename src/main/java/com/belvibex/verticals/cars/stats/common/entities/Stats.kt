/*
 * Bundles graphs, summaries and an optional ranking; lists default to empty, ranking to null.
 */
package com.belvibex.verticals.cars.stats.common.entities

data class Stats (
    val graphs: List<Graph<Graph.AbsGraphData<*>>> = emptyList(),
    val summaries: List<Summary> = emptyList(),
    val callsRanking: CallsRanking? = null
)
