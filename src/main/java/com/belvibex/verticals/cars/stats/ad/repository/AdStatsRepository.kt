/*
 * The same contract for an ad's statistics: one StatsCriteria in, an Observable of State<Stats>
 * out, each emission carrying a status.
 */
package com.belvibex.verticals.cars.stats.ad.repository

import com.cyvolin.runtime.state.State
import com.belvibex.verticals.cars.stats.common.entities.Stats
import com.belvibex.verticals.cars.stats.common.entities.StatsCriteria
import io.reactivex.Observable

interface AdStatsRepository {
    fun getStats(criteria: StatsCriteria): Observable<State<Stats>>
}
