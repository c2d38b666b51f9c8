/*
 * Loads or sets the ranking of a list of ads once per requested sort, combining the per-sort
 * results into one list and exposing it as a State stream. Each sort makes its own backend call,
 * and each response is tagged with the sort that produced it before all calls are zipped together.
 * The zipped responses are mapped to AdRanking in the same order as criteria.sorts.
 */
package com.belvibex.verticals.cars.myaccount.ranking.repository

import com.cyvolin.runtime.state.State
import com.miratra.toStateAdapter
import com.miratra.withIdleResource
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import com.belvibex.verticals.cars.myaccount.ranking.AdRanking
import com.belvibex.verticals.cars.myaccount.ranking.api.RankingApiMapper
import com.belvibex.verticals.cars.myaccount.ranking.api.RankingResponse
import io.reactivex.Observable
import javax.inject.Inject

class AdRankingRepositoryImpl @Inject constructor(
        private val carsServices: CarsRx2Services,
        private val mapper: RankingApiMapper
) : RankingRepository {

    override fun getRankings(criteria: RankingCriteria): Observable<State<List<AdRanking>>> {
        return fetchRankingsObs(criteria)
                .map {
                    it.map {
                        mapper.map(it)
                    }
                }
                .withIdleResource()
                .toStateAdapter()
    }

    /**
     * Same pipeline as getRankings but calls getAndSetAdsRanking, so the sort is also submitted,
     * not only read.
     */
    override fun updateRanking(criteria: RankingCriteria): Observable<State<List<AdRanking>>> {
        return criteria.sorts
                .map { sort ->
                    carsServices.getAndSetAdsRanking(criteria.adIds, sort.value())
                            .doOnNext { it.sort = sort }
                }
                .let { Observable.zip(it) { it.map { it as RankingResponse } } }
                .map {
                    it.map { mapper.map(it) }
                }
                .withIdleResource()
                .toStateAdapter()
    }

    private fun fetchRankingsObs(criteria: RankingCriteria): Observable<List<RankingResponse>> {
        val observablesList = criteria.sorts.map { sort ->
            carsServices.getAdsRanking(criteria.adIds, sort.value())
                    .doOnNext { it.sort = sort }
        }
        // zip emits only after every per-sort call emits, keeping the order of criteria.sorts.
        // With an empty sorts list it completes without emitting. The cast is needed because the
        // combiner receives untyped elements.
        return Observable.zip(observablesList) { it.map { it as RankingResponse } }
    }
}
