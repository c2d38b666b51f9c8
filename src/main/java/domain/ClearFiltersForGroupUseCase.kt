/*
 * Removes one group's applied filters from the shared session, then re-evaluates it and returns
 * the UI effects caused by that removal.
 */
package domain

import data.UIEffect
import data.filters.FiltersKey
import data.session.SearchSession
import javax.inject.Inject

class ClearFiltersForGroupUseCase @Inject constructor(
    private val searchSession: SearchSession,
    private val evaluateSession: EvaluateSearchSessionUseCase,
) {
    operator fun invoke(key: FiltersKey, groupId: String): Set<UIEffect> {
        searchSession.clearFiltersForGroup(groupId = groupId)
        return evaluateSession(key, searchSession).toSet()
    }
}
