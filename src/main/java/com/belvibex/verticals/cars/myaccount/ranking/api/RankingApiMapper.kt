package com.belvibex.verticals.cars.myaccount.ranking.api

import com.belvibex.verticals.cars.myaccount.ranking.AdRanking
import com.belvibex.verticals.cars.myaccount.ranking.Ranking
import javax.inject.Inject

/**
 * One response (one sort) becomes one AdRanking: a Ranking per ad in the response, or null
 * rankings when the response has no data.
 */
class RankingApiMapper @Inject constructor() {

    fun map(response: RankingResponse): AdRanking = AdRanking(
        rankings = response.data?.map { item ->
            val data = item.data
            Ranking(
                ranking = data.ranking,
                totalResults = data.total,
                page = data.page,
                adId = item.adId,
                description = data.sentence,
                isOutdated = data.isOutdated
            )
        },
        sort = response.sort
    )
}
