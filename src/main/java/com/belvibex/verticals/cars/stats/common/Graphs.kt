/*
 * Bundles five call and message graphs: three use SingleValueGraphData, and the per-day and
 * per-hour call graphs use MultiValueGraphData.
 */
package com.belvibex.verticals.cars.stats.common

/**
 * Each default is a GraphData with a null payload, so callers must still null-check data.
 */
data class Graphs(
        val callsPerTypeGraphData: GraphData<SingleValueGraphData>? = GraphData(),
        val callsDurationGraphData: GraphData<SingleValueGraphData>? = GraphData(),
        val emailsAndSmsGraphData: GraphData<SingleValueGraphData>? = GraphData(),
        val callsPerDayGraphData: GraphData<MultiValueGraphData>? = GraphData(),
        val callsPerHourGraphData: GraphData<MultiValueGraphData>? = GraphData()
)
