/*
 * Records a filter value in the shared SearchSession, re-evaluates the session's conditional
 * states and returns the resulting UI effects, which it also stores in the session. Both invoke
 * overloads replace any earlier value for the same id first, so evaluation sees the new value. For
 * each effect whose target already holds a SelectFilterValue selection, that selection is written
 * back into the session and the matching items are flagged selected. Each effect's target groupId
 * is then rewritten to the id of the filter just applied.
 */
package domain

import data.AppliedFilter
import data.Filter
import data.FilterValue
import data.SelectFilterValue
import data.UIEffect
import data.filters.FiltersKey
import data.session.SearchSession
import javax.inject.Inject

class ApplyFilterUseCase @Inject constructor(
    private val searchSession: SearchSession,
    private val evaluateSession: EvaluateSearchSessionUseCase
) {
    companion object {
        /**
         * The distance filter is always stored under the location group rather than its own group.
         */
        const val DISTANCE_ID = "dist"
        private const val LOCATION_ID = "location"
    }

    /**
     * Called after evaluation, so a value written here does not change the effects returned by the
     * same call. It only acts when the target's selected value is a SelectFilterValue and the
     * passed value is non-null.
     */
    private fun addDefaultValueToSearchSession(
        effect: UIEffect,
        selectedValue: FilterValue?,
        filterId: String
    ) {
        if (effect.target.selectedValue is SelectFilterValue) {
            selectedValue?.let {
                addFilterToSearchSession(
                    effect.target.id,
                    filterId,
                    it
                )
            }
        }
    }

    private fun addFilterToSearchSession(
        filterId: String,
        groupId: String?,
        filterValue: FilterValue
    ) {
        // Removing first keeps a single entry per filter id, so applying again replaces the old
        // value.
        if (searchSession.isFilterApplied(filterId)) {
            searchSession.removeFilter(filterId)
        }
        searchSession.applyFilter(
            AppliedFilter(
                id = filterId,
                groupId = groupId,
                value = filterValue
            )
        )
    }

    /**
     * Drops the distance filter's effect unless the applied filter is the location filter.
     */
    private fun antiPatternDistanceFilterState(
        uiEffects: Set<UIEffect>,
        filter: Filter
    ): Set<UIEffect> {
        val distanceUiEffect = uiEffects.find { it.target.id == DISTANCE_ID }
        val mutableSet = uiEffects.toMutableSet()
        if (distanceUiEffect != null && filter.id != LOCATION_ID) {
            mutableSet.remove(distanceUiEffect)
        }
        return mutableSet.toSet()
    }

    /**
     * Mutates the isSelected flags on the target's own value items in place. Items matching a
     * selected id are set true, and the others are left as they were, not cleared.
     */
    private fun setDefaultValues(effect: UIEffect) {
        if (effect.target.selectedValue != null &&
            effect.target.selectedValue is SelectFilterValue &&
            effect.target.value is SelectFilterValue
        ) {
            effect.target.selectedValue.values.forEach {
                if (effect.target.value != null) {
                    effect.target.value.values.find { item ->
                        item.id == it.id
                    }?.isSelected = true
                }
            }
        }
    }

    operator fun invoke(
        key: FiltersKey,
        filter: Filter,
        filterValue: FilterValue
    ): Set<UIEffect> {
        addFilterToSearchSession(
            filterId = filter.id,
            groupId = if (filter.id == DISTANCE_ID) {
                LOCATION_ID
            } else {
                filter.groupId
            },
            filterValue = filterValue
        )
        val uiEffects: Set<UIEffect> =
            evaluateSession(key, searchSession)
                .map {
                    addDefaultValueToSearchSession(
                        effect = it,
                        selectedValue = it.target.selectedValue,
                        filterId = filter.id
                    )
                    setDefaultValues(effect = it)
                    // The copy attributes the effect to the filter that triggered it, replacing
                    // the target's original group.
                    it.copy(
                        target = it.target.copy(
                            groupId = filter.id
                        )
                    )
                }
                .toSet()
        // The distance effect is dropped before storing, so the session never records it unless
        // location was the filter applied.
        return antiPatternDistanceFilterState(
            uiEffects = uiEffects,
            filter = filter
        ).also { searchSession.addUiEffects(it) }
    }

    operator fun invoke(
        key: FiltersKey,
        filterId: String,
        filterValue: FilterValue,
    ): Set<UIEffect> {
        addFilterToSearchSession(
            filterId = filterId,
            groupId = if (filterId == DISTANCE_ID) {
                LOCATION_ID
            } else {
                // Apart from distance, filters applied by bare id have no group.
                null
            },
            filterValue = filterValue
        )
        // Unlike the Filter overload, this path does not drop the distance effect.
        return evaluateSession(key, searchSession)
            .map {
                addDefaultValueToSearchSession(
                    effect = it,
                    selectedValue = it.target.selectedValue,
                    filterId = filterId
                )
                setDefaultValues(effect = it)
                it.copy(
                    target = it.target.copy(
                        groupId = filterId
                    )
                )
            }
            .toSet()
            .also { searchSession.addUiEffects(it) }
    }
}
