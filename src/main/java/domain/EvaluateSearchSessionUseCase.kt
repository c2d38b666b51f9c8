/*
 * Decides which conditional filter states from the repository hold for the current session and
 * turns the change since the previous evaluation into UI effects. A state is active only if it has
 * at least one condition and all of its conditions hold. diffStates compares the active set with
 * session.activeStates, and evaluate then stores the new set. Each call therefore reports only
 * transitions, and a repeat call on an unchanged session returns no effects. States whose filter
 * the repository returns as null are skipped.
 */
package domain

import androidx.annotation.VisibleForTesting
import data.ConditionType
import data.Effect
import data.FilterCondition
import data.FilterState
import data.FilterStateType
import data.InputFilterValue
import data.SelectFilterValue
import data.UIEffect
import data.filters.FiltersKey
import data.filters.FiltersRepository
import data.session.SearchSession
import javax.inject.Inject

class EvaluateSearchSessionUseCase @Inject constructor(
    private val repo: FiltersRepository
) {
    private fun diffStates(
        key: FiltersKey,
        activeStates: Set<FilterState>,
        newStates: Set<FilterState>
    ): Set<UIEffect> {
        val result = mutableSetOf<UIEffect>()
        // States that ended get the reverse effect: an ended DISABLE yields Enable and an ended
        // OPEN yields Hide. Newly active states yield Disable or Show. States present in both sets
        // produce nothing.
        val diffSet = activeStates.filter { !newStates.contains(it) }
        val newSet = newStates.filter { !activeStates.contains(it) }

        diffSet.forEach { filterState ->
            repo.getFilterWithValues(
                key = key,
                id = filterState.id,
                conds = filterState.conditions
            )?.let { filter ->
                result.add(
                    UIEffect(
                        target = filter,
                        effect = when (filterState.type) {
                            FilterStateType.DISABLE -> Effect.Enable
                            FilterStateType.OPEN -> Effect.Hide
                        }
                    )
                )
            }
        }
        newSet.forEach { filterState ->
            repo.getFilterWithValues(
                key = key,
                id = filterState.id,
                conds = filterState.conditions
            )?.let { filter ->
                result.add(
                    UIEffect(
                        target = filter,
                        effect = when (filterState.type) {
                            FilterStateType.DISABLE -> Effect.Disable
                            FilterStateType.OPEN -> Effect.Show
                        }
                    )
                )
            }
        }
        return result
    }

    private fun evaluate(
        key: FiltersKey,
        session: SearchSession
    ): Set<UIEffect> {
        val newStates = repo
            .getStates(key)
            .filter {
                // A state with an empty condition list never becomes active.
                it.conditions.isNotEmpty() && it.conditions.all { cond ->
                    evaluateCondition(session, cond)
                }
            }.toSet()
        return diffStates(
            key = key,
            activeStates = session.activeStates,
            newStates = newStates
        ).also {
            // Stored only after diffing, so the diff compares against the previous evaluation's
            // states.
            session.setActiveStates(newStates)
        }
    }

    private fun evaluateEmptyCondition(session: SearchSession, cond: FilterCondition): Boolean =
        session.findAppliedFilter(cond.id) == null

    private fun evaluateHasManyCondition(session: SearchSession, cond: FilterCondition): Boolean {
        val appliedFilter = session.findAppliedFilter(cond.id) ?: return false
        val value = appliedFilter.value
        // Only a select holding two or more values counts, and any other value type gives false.
        return value is SelectFilterValue && value.values.size > 1
    }

    /**
     * An input needs an exact string match. A select must hold exactly one value with that id, so
     * [a] matches "a" but [a, b] does not.
     */
    private fun evaluateIsCondition(session: SearchSession, cond: FilterCondition): Boolean {
        val appliedFilter = session.findAppliedFilter(cond.id) ?: return false
        return when (val value = appliedFilter.value) {
            is InputFilterValue -> value.value == cond.value
            is SelectFilterValue -> value.values.size == 1 && value.values.any { it.id == cond.value }
            else -> false
        }
    }

    private fun evaluateNotEmptyCondition(session: SearchSession, cond: FilterCondition): Boolean =
        session.findAppliedFilter(cond.id) != null

    @VisibleForTesting
    fun evaluateCondition(session: SearchSession, cond: FilterCondition): Boolean =
        when (cond.type) {
            ConditionType.IS -> evaluateIsCondition(session, cond)
            ConditionType.HAS_MANY -> evaluateHasManyCondition(session, cond)
            ConditionType.EMPTY -> evaluateEmptyCondition(session, cond)
            ConditionType.NOT_EMPTY -> evaluateNotEmptyCondition(session, cond)
            // NONE never holds, so any state containing it can never activate.
            ConditionType.NONE -> false
        }

    operator fun invoke(
        key: FiltersKey,
        session: SearchSession,
    ): Set<UIEffect> = evaluate(key, session)
}
