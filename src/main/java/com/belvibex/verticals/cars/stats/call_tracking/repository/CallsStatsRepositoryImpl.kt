/*
 * Fetches account statistics for a date range, dealer and phone number. The matching fields of
 * StatsCriteria are passed to the service call, each response is mapped into Stats with the same
 * criteria, and the stream is then adapted to emit State values.
 */
package com.belvibex.verticals.cars.stats.call_tracking.repository

import com.cyvolin.runtime.state.State
import com.miratra.toStateAdapter
import com.miratra.withIdleResource
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import com.belvibex.verticals.cars.stats.common.entities.Stats
import com.belvibex.verticals.cars.stats.common.entities.StatsCriteria
import com.belvibex.verticals.cars.stats.common.mapper.StatsApiMapper

import io.reactivex.Observable

import javax.inject.Inject

class CallsStatsRepositoryImpl @Inject constructor(
    private val carsRx2Services: CarsRx2Services,
    private val mapper: StatsApiMapper
) : CallsStatsRepository {

    /**
     * The mapper also receives the criteria, so it can use request settings such as the
     * call-tracking flags when it builds Stats.
     */
    override fun getStats(statsCriteria: StatsCriteria): Observable<State<Stats>> = carsRx2Services
        .getAccountStats(
            statsCriteria.startDate,
            statsCriteria.endDate,
            statsCriteria.dealerId,
            statsCriteria.realNumber
        )
        .map { mapper.map(it, statsCriteria) }
        .withIdleResource()
        .toStateAdapter()
}
