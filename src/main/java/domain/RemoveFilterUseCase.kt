/*
 * Looks up the applied filter, removes its children, found from the repository using the filter's
 * current value, then the filter itself. It then re-evaluates the session, retargets the resulting
 * UI effects to the removed filter's id, drops them from the session and returns them. An unknown
 * id returns an empty set with nothing changed.
 */
package domain

import data.UIEffect
import data.filters.FiltersKey
import data.filters.FiltersRepository
import data.session.SearchSession
import javax.inject.Inject

/**
 * Removes filter and any associated child filters
 */
class RemoveFilterUseCase @Inject constructor(
    private val session: SearchSession,
    private val filtersRepository: FiltersRepository,
    private val evaluateSession: EvaluateSearchSessionUseCase
) {
    operator fun invoke(key: FiltersKey, filterId: String): Set<UIEffect> {
        val appliedFilter = session.findAppliedFilter(filterId) ?: return emptySet()

        val childList = filtersRepository.getChildrenForFilter(key, filterId, appliedFilter.value)
        childList.forEach {
            session.removeFilter(it.id)
        }
        session.removeFilter(filterId)

        // Every effect's target id is replaced with filterId, so the removed and returned effects
        // all point at the removed filter.
        val effects = evaluateSession(key, session).map { it.copy(target = it.target.copy(id = filterId)) }.toSet()

        session.removeUiEffects(effects)

        return effects
    }
}
