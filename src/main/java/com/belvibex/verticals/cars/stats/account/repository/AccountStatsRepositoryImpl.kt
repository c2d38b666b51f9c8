/*
 * Fetches account statistics for a StatsCriteria date range, maps the response's result list
 * through AccountStatsMapper into Stats, and exposes it as an Observable of State through
 * toStateAdapter.
 */
package com.belvibex.verticals.cars.stats.account.repository

import androidx.compose.runtime.internal.StabilityInferred

import com.cyvolin.runtime.state.State
import com.miratra.toStateAdapter
import com.miratra.withIdleResource
import com.belvibex.verticals.cars.stats.account.net.AccountStatsRequestBody
import com.belvibex.verticals.cars.stats.account.net.StatsService
import com.belvibex.verticals.cars.stats.common.entities.Stats
import com.belvibex.verticals.cars.stats.common.entities.StatsCriteria

import io.reactivex.Observable

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class AccountStatsRepositoryImpl @Inject constructor(
        private val statsService: StatsService,
        private val mapper: AccountStatsMapper
) : AccountStatsRepository {
    /**
     * Only startDate and endDate reach the request, passed unchanged as from and to. Mapping runs
     * on each emission before withIdleResource and toStateAdapter wrap the stream.
     */
    override fun getStats(statsCriteria: StatsCriteria): Observable<State<Stats>> =
            statsService.getAccountStats(
                    AccountStatsRequestBody(
                            to = statsCriteria.endDate,
                            from = statsCriteria.startDate,
                    ))
                    .map { mapper.map(it.result) }
                    .withIdleResource()
                    .toStateAdapter()
}
