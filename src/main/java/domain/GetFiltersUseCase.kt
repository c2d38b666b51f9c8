/*
 * Fetches filter groups for a key from the repository and, when asked, overlays the search
 * session's applied filters onto them. The overlay first clears isSelected on every select option.
 * Then, for each applied filter, it rebuilds every group, replacing any filter with the same id.
 * When both sides are selects, the filter keeps its option list with the applied options marked
 * and stores the applied value as selectedValue. Otherwise the applied value replaces the filter's
 * value. Errors, and calls without session loading, return the repository result untouched.
 */
package domain

import com.belvibex.domain.Result

import data.FilterGroup
import data.SelectFilterValue
import data.filters.FiltersKey
import data.filters.FiltersRepository
import data.session.SearchSession

import javax.inject.Inject

@Suppress("StaticFieldLeak")
class GetFiltersUseCase @Inject constructor(
    private val repo: FiltersRepository,
    private val searchSession: SearchSession
) {

    suspend operator fun invoke(
        key: FiltersKey,
        loadValuesFromSession: Boolean,
    ): Result<List<FilterGroup>> =
        get(key, loadValuesFromSession)

    suspend fun get(
        key: FiltersKey,
        loadValuesFromSession: Boolean,
    ): Result<List<FilterGroup>> {

        val result = repo.getFilters(key)

        // When this is false, groups come back with whatever selection marks the repository
        // objects already carry.
        return if (loadValuesFromSession) {
            when (result) {
                is Result.Error -> result
                is Result.Success -> {
                    // The copy is shallow: the groups and options inside are the same objects as
                    // in result.data, so the clearing and marking below change those objects.
                    val updatedGroups = result.data.toMutableList()
                    loadSelectedValuesFromSearchSession(updatedGroups)
                    Result.Success(updatedGroups)
                }
            }
        } else {
            result
        }
    }

    private fun loadSelectedValuesFromSearchSession(groups: MutableList<FilterGroup>) {
        // The options carry the marks of the filters applied now, none of an earlier search.
        groups.forEach { group ->
            group.filters.forEach { filter ->
                (filter.value as? SelectFilterValue)?.values?.forEach { it.isSelected = false }
            }
        }
        // Every group is copied on each applied filter, even when none of its filters match, so
        // mapInPlace always writes the new group back.
        searchSession.appliedFilters.forEach { appliedFilter ->
            groups.mapInPlace { group ->
                val groupFilters = group.filters.toMutableList()
                groupFilters.mapInPlace { filter ->
                    when {
                        filter.id == appliedFilter.id -> {
                            val newFilter = when {
                                // Both the filter and the applied value must be selects. If only
                                // one of them is, the applied value replaces the filter's value as
                                // a whole.
                                filter.value is SelectFilterValue && appliedFilter.value is
                                        SelectFilterValue -> {
                                    val updatedValue = updateFilterValue(
                                        appliedFilter.value,
                                        filter.value
                                    )
                                    // updateFilterValue returns the instance it was given, so
                                    // value keeps the filter's own options, now marked.
                                    filter.copy(
                                        value = updatedValue,
                                        selectedValue = appliedFilter.value
                                    )
                                }
                                else -> {
                                    filter.copy(value = appliedFilter.value)
                                }
                            }
                            newFilter
                        }
                        else -> filter
                    }
                }
                group.copy(filters = groupFilters)
            }
        }
    }

    /**
     * Changes the option objects held by selectFilterValue in place and returns that same
     * instance. Applied options are set to selected (the others were cleared before). Applied
     * option ids with no match are ignored. A null input gives null.
     */
    private fun updateFilterValue(
        appliedValues: SelectFilterValue,
        selectFilterValue: SelectFilterValue?
    ): SelectFilterValue? {
        // For example, applied ids a and c against options a and b leave only a selected.
        appliedValues.values.forEach { appliedFilterValue ->
            val updatedFilterValue =
                selectFilterValue?.values?.find { it.id == appliedFilterValue.id }
            updatedFilterValue?.isSelected = true
        }
        return selectFilterValue
    }
}
