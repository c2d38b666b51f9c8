/*
 * Returns the listing-screen filters of one group for the session's category, with the session's
 * applied values written onto the matching filters. The repository list is used directly and the
 * outcome is always wrapped in Result.Success.
 */
package domain

import com.belvibex.domain.Result

import data.Filter
import data.FilterScreen
import data.SelectFilterValue
import data.filters.FiltersKey
import data.filters.FiltersRepository
import data.session.SearchSession

import javax.inject.Inject

class GetFiltersForGroupUseCase @Inject constructor(
    private val repo: FiltersRepository,
    private val searchSession: SearchSession,
) {
    operator fun invoke(groupId: String): Result<List<Filter>> =
        get(groupId)

    fun get(groupId: String): Result<List<Filter>> {
        val filters = repo.getFiltersForGroup(
            key = FiltersKey(
                categoryId = searchSession.categoryId,
                screen = FilterScreen.LISTING
            ), groupId = groupId
        )
        // This copies the list so that mapInPlace replaces elements in the copy rather than in the
        // list the repository returned.
        val updatedGroups = filters.toMutableList()

        loadSelectedValuesFromSearchSession(searchSession, updatedGroups)

        return Result.Success(updatedGroups)
    }

    private fun loadSelectedValuesFromSearchSession(
        session: SearchSession,
        filters: MutableList<Filter>
    ) {
        // Each applied filter makes a full pass over the list, so a filter matched by several
        // applied filters ends with the last one's value.
        session.appliedFilters.forEach { appliedFilter ->
            filters.mapInPlace { filter ->
                if (filter.id == appliedFilter.id) {
                    // As GetFiltersUseCase: a select keeps its choices and holds the applied ones as selected.
                    if (filter.value is SelectFilterValue && appliedFilter.value is SelectFilterValue) {
                        // Unlike GetFiltersUseCase, the isSelected flags of the options are not
                        // changed here.
                        filter.copy(selectedValue = appliedFilter.value)
                    } else filter.copy(
                        value = appliedFilter.value
                    )
                } else filter
            }
        }
    }
}
