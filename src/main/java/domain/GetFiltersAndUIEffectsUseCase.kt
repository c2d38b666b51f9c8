/*
 * Loads filter groups through GetFiltersUseCase and pairs them with the UI effects stored in the
 * search session, returned together in one Result. Each session effect is checked against the
 * loaded groups using the applied filter of its target. An effect passes when its target has no
 * applied filter, or that filter's id or group id matches a loaded filter's id. A passing effect
 * with an applied filter has its target's selection set to the applied value. On an error result
 * no effect passes, and the error is returned as it came.
 */
package domain

import com.belvibex.domain.Result

import data.AppliedFilter
import data.FilterGroup
import data.UIEffect
import data.filters.FiltersKey
import data.session.SearchSession

import javax.inject.Inject

@Suppress("StaticFieldLeak")
class GetFiltersAndUIEffectsUseCase @Inject constructor(
    private val getFiltersUseCase: GetFiltersUseCase,
    private val searchSession: SearchSession,
) {
    suspend operator fun invoke(
        key: FiltersKey,
        loadValuesFromSession: Boolean,
    ): Result<GroupsAndUIEffects> =
        get(key, loadValuesFromSession)

    suspend fun get(
        key: FiltersKey,
        loadValuesFromSession: Boolean,
    ): Result<GroupsAndUIEffects> {
        val groupsResult = getFiltersUseCase(key, loadValuesFromSession)
        // This runs before the error check; for an error result it yields an empty set, because
        // every validity check is false.
        val uiEffects = findUIEffects(groupsResult).toSet()
        val result = when (groupsResult) {
            is Result.Error -> groupsResult
            is Result.Success -> Result.Success(
                GroupsAndUIEffects(
                    groups = groupsResult.data,
                    effects = uiEffects
                )
            )
        }
        return result
    }

    private fun findUIEffects(filtersResult: Result<List<FilterGroup>>): Set<UIEffect> {
        val uiEffects = mutableSetOf<UIEffect>()
        // An effect is kept only when its target's applied filter still fits the loaded groups.
        // When a filter is applied, the effect's target takes the applied value as its selection.
        searchSession.appliedUIEffects.forEach { uiEffect ->
            val appliedFilter = searchSession.findAppliedFilter(uiEffect.target.id)
            val isValidAppliedFilter = isAppliedFilterInFilterGroup(appliedFilter, filtersResult)
            when {
                appliedFilter != null && isValidAppliedFilter -> {
                    uiEffects.add(
                        uiEffect.copy(
                            target = uiEffect.target.copy(selectedValue = appliedFilter.value)
                        )
                    )
                }
                // This is reached only when appliedFilter is null and the groups loaded
                // successfully, so the effect is kept unchanged.
                isValidAppliedFilter -> uiEffects.add(uiEffect)
            }
        }
        return uiEffects.toSet()
    }

    private fun isAppliedFilterInFilterGroup(
        appliedFilter: AppliedFilter?,
        result: Result<List<FilterGroup>>
    ): Boolean {
        return when (result) {
            is Result.Error -> false
            is Result.Success -> {
                // A missing applied filter, or one with no group id, passes without any lookup.
                if (appliedFilter?.groupId == null) {
                    true
                } else {
                    // This matches if any filter in any group has, as its id, either the applied
                    // filter's own id or its group id.
                    result.data.any {
                        it.filters.any { filter -> filter.id == appliedFilter?.id } ||
                                it.filters.any { filter -> filter.id == appliedFilter?.groupId }
                    }
                }
            }
        }
    }
}
