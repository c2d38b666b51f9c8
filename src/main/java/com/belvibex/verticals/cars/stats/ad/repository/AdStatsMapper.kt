/*
 * Turns an ad-statistics API response into the Stats entity that the stats screens show. map
 * converts four graph data sets into graphs and builds one summary per data set. Both lists use
 * the same order: adViews, adVisits, contacts, then adShowFav. Nothing is cached, and each call
 * builds new lists.
 */
package com.belvibex.verticals.cars.stats.ad.repository

import com.belvibex.verticals.cars.stats.account.net.AdGraphs
import com.belvibex.verticals.cars.stats.common.entities.Graph
import com.belvibex.verticals.cars.stats.common.entities.Stats
import com.belvibex.verticals.cars.stats.common.entities.Summary
import com.belvibex.verticals.cars.stats.common.mapper.StatsApiMapper
import com.belvibex.verticals.cars.stats.common.view.graphs.GraphViewFactory

import javax.inject.Inject

class AdStatsMapper @Inject constructor() {

    /**
     * The first three data sets go through the multi-value builder and get MULTI_LINEAR charts.
     * The result always holds four graphs, added in a fixed order.
     */
    fun map(graphs: AdGraphs): Stats {
        val graphsResults = mutableListOf<Graph<Graph.AbsGraphData<*>>>()

        val adViewsGraph = StatsApiMapper.buildMultivalueGraphData(graphs.adViewsGraphData)
        graphsResults.add(
            Graph.newInstance(adViewsGraph, Graph.Config(GraphViewFactory.Charts.MULTI_LINEAR))
        )

        val adVisitsGraph = StatsApiMapper.buildMultivalueGraphData(graphs.adVisitsGraphData)
        graphsResults.add(
            Graph.newInstance(adVisitsGraph, Graph.Config(GraphViewFactory.Charts.MULTI_LINEAR))
        )

        val contactsGraph = StatsApiMapper.buildMultivalueGraphData(graphs.contactsGraphData)
        graphsResults.add(
            Graph.newInstance(contactsGraph, Graph.Config(GraphViewFactory.Charts.MULTI_LINEAR))
        )

        // adShowFavGraphData differs from the three graphs above: it uses the single-value builder
        // and is drawn as a plain LINEAR chart.
        val adShowFavGraph = StatsApiMapper.buildSingleValueGraphData(graphs.adShowFavGraphData)
        graphsResults.add(
            Graph.newInstance(adShowFavGraph, Graph.Config(GraphViewFactory.Charts.LINEAR))
        )

        // Each summary reads the same nullable data that the graphs used. A missing data set is
        // not dropped: it becomes a Summary with an empty description and an empty amount. So the
        // list always has four entries, aligned with the graphs.
        val statsSummary = listOf(
            Summary(
                description = graphs.adViewsGraphData?.description.orEmpty(),
                amount = graphs.adViewsGraphData?.amount.orEmpty()
            ),
            Summary(
                description = graphs.adVisitsGraphData?.description.orEmpty(),
                amount = graphs.adVisitsGraphData?.amount.orEmpty()
            ),
            Summary(
                description = graphs.contactsGraphData?.description.orEmpty(),
                amount = graphs.contactsGraphData?.amount.orEmpty()
            ),
            Summary(
                description = graphs.adShowFavGraphData?.description.orEmpty(),
                amount = graphs.adShowFavGraphData?.amount.orEmpty()
            )
        )

        return Stats(
            graphsResults,
            statsSummary,
            null
        )
    }
}
