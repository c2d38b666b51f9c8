/*
 * Empties the session, re-evaluates it and returns the resulting effects with every target's
 * selectedValue nulled, so no earlier selection is shown.
 */
package domain

import data.UIEffect
import data.filters.FiltersKey
import data.session.SearchSession
import javax.inject.Inject

class ClearFiltersUseCase @Inject constructor(
    private val session: SearchSession,
    private val evaluateSession: EvaluateSearchSessionUseCase,
) {
    operator fun invoke(key: FiltersKey): Set<UIEffect> {
        session.clear()
        return evaluateSession(key, session).map {
            it.copy(
                target = it.target.copy(
                    selectedValue = null
                )
            )
        }.toSet()
    }
}
