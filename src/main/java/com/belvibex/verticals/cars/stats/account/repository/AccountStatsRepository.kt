/*
 * Declares the contract for a statistics source: getStats takes a StatsCriteria and returns an
 * Observable of State<Stats>, whose status shows loading or a result.
 */
package com.belvibex.verticals.cars.stats.account.repository

import com.cyvolin.runtime.state.State
import com.belvibex.verticals.cars.stats.common.entities.Stats
import com.belvibex.verticals.cars.stats.common.entities.StatsCriteria
import io.reactivex.Observable

interface AccountStatsRepository {
    fun getStats(statsCriteria: StatsCriteria): Observable<State<Stats>>
}
