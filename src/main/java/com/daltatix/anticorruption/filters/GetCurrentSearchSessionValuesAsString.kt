/*
 * Builds a map from filter id to string value for one category by merging three sources: the
 * category's filters that have preselected values, the current search session's applied filters,
 * and legacy location values from LocationLegacyService.
 */
package com.daltatix.anticorruption.filters

import com.belvibex.domain.infrastructure.search.FiltersRepository
import com.belvibex.domain.infrastructure.search.SearchSessionRepository
import com.belvibex.domain.model.search.AppliedFilter
import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.SearchSession
import com.daltatix.anticorruption.location.LocationLegacyService

class GetCurrentSearchSessionValuesAsString(
    private val filters: FiltersRepository,
    private val sessions: SearchSessionRepository
) {
    private fun asAppliedMap(appliedFilters: Iterable<AppliedFilter>): Map<String, String> =
        appliedFilters.associate {
            // Each filter's values are joined with semicolons, so the values a and b become "a;b";
            // an empty value list gives an empty string.
            it.filterId to it.values.joinToString(";")
        }

    // Only filters that report a preselected value are passed in, so no null check is done here.
    @Suppress("UNCHECKED_CAST")
    private fun asPreselectedMap(preselectedFilters: Iterable<Filter>): Map<String, String> =
        preselectedFilters.associate {
            it.id to it.preselectedValue
        } as Map<String, String>

    private suspend fun findSession(inCategory: String): SearchSession =
        sessions.findCurrent(inCategory)

    suspend operator fun invoke(category: String): Map<String, String> {
        val preselected = filters.findAll(category).filter { it.hasPreselectedValue() }
        val session = findSession(category)
        val applied = session.findAppliedFilters()
        val locations = LocationLegacyService().findLocationMap(category)
        // Map plus lets the right operand win on duplicate keys, so an applied value replaces a
        // preselected one and a location entry replaces both; e.g. preselected price="0" with
        // applied price="10;20" yields price="10;20".
        return asPreselectedMap(preselected) + asAppliedMap(applied) + locations
    }
}
