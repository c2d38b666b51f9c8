/*
 * Fetches statistics for one ad from StatsService for the criteria's date range. It converts the
 * response graphs with AdStatsMapper and exposes the result as an Observable of State.
 */
package com.belvibex.verticals.cars.stats.ad.repository

import com.cyvolin.runtime.state.State
import com.miratra.toStateAdapter
import com.miratra.withIdleResource
import com.belvibex.verticals.cars.stats.account.net.StatsService
import com.belvibex.verticals.cars.stats.common.entities.Stats
import com.belvibex.verticals.cars.stats.common.entities.StatsCriteria

import io.reactivex.Observable

import javax.inject.Inject

class AdStatsRepositoryImpl @Inject constructor(
    private val statsService: StatsService,
    private val adStatsMapper: AdStatsMapper
) : AdStatsRepository {

    /**
     * criteria.adId must be set, because the !! throws NullPointerException as soon as getStats is
     * called. Mapping runs on each emitted response, before the idle-resource and state wrapping.
     */
    override fun getStats(criteria: StatsCriteria): Observable<State<Stats>> {
        return statsService
            .getAdStats(
                adId = criteria.adId!!,
                start = criteria.startDate,
                end = criteria.endDate
            )
            .map { response -> adStatsMapper.map(response.graphs) }
            .withIdleResource()
            .toStateAdapter()
    }
}
