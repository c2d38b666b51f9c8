/*
 * Declares the rankings source. Both calls take a RankingCriteria and emit states of a list of
 * AdRanking.
 */
package com.belvibex.verticals.cars.myaccount.ranking.repository

import com.cyvolin.runtime.state.State
import com.belvibex.verticals.cars.myaccount.ranking.AdRanking
import io.reactivex.Observable

interface RankingRepository {
    fun getRankings(criteria: RankingCriteria): Observable<State<List<AdRanking>>>

    fun updateRanking(criteria: RankingCriteria): Observable<State<List<AdRanking>>>
}
