@file:JvmName("AdRankingViewKt")

package com.belvibex.verticals.cars.stats.ad.view

import androidx.databinding.BindingAdapter
import com.cyvolin.runtime.state.State
import com.cyvolin.runtime.state.Status
import com.belvibex.verticals.cars.myaccount.ranking.AdRanking
import com.belvibex.verticals.cars.myaccount.ranking.repository.Sort
import com.belvibex.verticals.cars.myaccount.ranking.view.AdRankingView

/**
 * The ad's rankings (one AdRanking per sort) shown on the ranking card of layout ad_ranking_view:
 * loading shows the card's spinner; each sort's ranking fills its row.
 */
@BindingAdapter("rankings")
fun AdRankingView.setRankings(rankings: State<List<AdRanking>>?) {
    when (rankings?.status) {
        Status.Loading -> showLoadingView()
        Status.Success -> rankings.data?.forEach { adRanking ->
            val ranking = adRanking.rankings?.firstOrNull()
            when (adRanking.sort) {
                Sort.RECENT -> setNewestRanking(ranking)
                Sort.PRICE -> setLowerPriceRanking(ranking)
            }
        }
        else -> Unit
    }
}
