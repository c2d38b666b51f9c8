/*
 * Groups four ad graph series: three hold multi-value points and the favourites series holds
 * single-value points.
 */
package com.belvibex.verticals.cars.stats.account.net

import com.belvibex.verticals.cars.stats.common.GraphData
import com.belvibex.verticals.cars.stats.common.MultiValueGraphData
import com.belvibex.verticals.cars.stats.common.SingleValueGraphData

/**
 * Each field defaults to an empty GraphData but can still be set to null, so readers must
 * null-check it.
 */
data class AdGraphs(
    val adViewsGraphData: GraphData<MultiValueGraphData>? = GraphData(),
    val adVisitsGraphData: GraphData<MultiValueGraphData>? = GraphData(),
    val contactsGraphData: GraphData<MultiValueGraphData>? = GraphData(),
    val adShowFavGraphData: GraphData<SingleValueGraphData>? = GraphData()
)
