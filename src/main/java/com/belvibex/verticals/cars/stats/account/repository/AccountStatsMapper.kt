/*
 * Turns a list of per-day account statistics into a Stats object with five line graphs and five
 * matching summary rows. The metrics are impressions, views, favourites, phone reveals and chat
 * replies. One pass over the days fills a day-keyed map and a running total for each metric. Each
 * map and total then feed buildGraph, and the same totals, as text, fill the summaries, with
 * labels from the translator.
 */
package com.belvibex.verticals.cars.stats.account.repository

import androidx.compose.runtime.internal.StabilityInferred

import com.Translator
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.stats.account.net.PerDayStatsItemResponse
import com.belvibex.verticals.cars.stats.common.entities.Graph
import com.belvibex.verticals.cars.stats.common.entities.Stats
import com.belvibex.verticals.cars.stats.common.entities.Summary
import com.belvibex.verticals.cars.stats.common.view.graphs.GraphViewFactory

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class AccountStatsMapper @Inject constructor(
        private val translator: Translator
) {
    /**
     * The total is passed as text next to the per-day map, so 8 becomes "8", and the chart type is
     * always LINEAR.
     */
    private fun buildGraph(data: MutableMap<String, Int>, total: Int, label: String): Graph<Graph.AbsGraphData<*>> {
        return Graph.newInstance(
                Graph.SingleValueGraphData(label, total.toString(), data),
                Graph.Config(GraphViewFactory.Charts.LINEAR)
        )
    }

    fun map(response: List<PerDayStatsItemResponse>): Stats {
        val impressionsData = mutableMapOf<String, Int>()
        val viewsData = mutableMapOf<String, Int>()
        val favoritesData = mutableMapOf<String, Int>()
        val showPhoneData = mutableMapOf<String, Int>()
        val chatRepliesData = mutableMapOf<String, Int>()
        var totalImpressions = 0
        var totalViews = 0
        var totalFavorites = 0
        var totalShowPhones = 0
        var totalChatReplies = 0

        // Maps from mutableMapOf keep insertion order, so graph points follow the response's day
        // order. A repeated day keeps only its last value in the map, but the total still adds
        // both. For example, views of 3 and 5 on two different days give {d1=3, d2=5} and a total
        // of 8. An empty response gives five empty graphs with totals of 0.
        response.forEach {
            impressionsData[it.day] = it.uniqueImpressions
            totalImpressions += it.uniqueImpressions

            viewsData[it.day] = it.uniqueViews
            totalViews += it.uniqueViews

            showPhoneData[it.day] = it.uniqueShowPhones
            totalShowPhones += it.uniqueShowPhones

            favoritesData[it.day] = it.uniqueFavourites
            totalFavorites += it.uniqueFavourites

            chatRepliesData[it.day] = it.uniqueChatReplies
            totalChatReplies += it.uniqueChatReplies
        }

        // Graphs and summaries both run impressions, views, favourites, show phones, chat replies;
        // keep the two lists in the same order when changing metrics.
        val graphs = mutableListOf<Graph<Graph.AbsGraphData<*>>>().apply {
            add(buildGraph(impressionsData, totalImpressions, translator.getString(R.string.statistics_impressions)))
            add(buildGraph(viewsData, totalViews, translator.getString(R.string.statistics_views)))
            add(buildGraph(favoritesData, totalFavorites, translator.getString(R.string.statistics_favourites)))
            add(buildGraph(showPhoneData, totalShowPhones, translator.getString(R.string.statistics_show_phones)))
            add(buildGraph(chatRepliesData, totalChatReplies, translator.getString(R.string.statistics_chat_replies)))
        }

        val summary = listOf(
                Summary(translator.getString(R.string.statistics_impressions), amount = totalImpressions.toString()),
                Summary(translator.getString(R.string.statistics_views), amount = totalViews.toString()),
                Summary(translator.getString(R.string.statistics_favourites), amount = totalFavorites.toString()),
                Summary(translator.getString(R.string.statistics_show_phones), amount = totalShowPhones.toString()),
                Summary(translator.getString(R.string.statistics_chat_replies), amount = totalChatReplies.toString())
        )

        return Stats(
                graphs = graphs,
                summaries = summary
        )
    }
}
