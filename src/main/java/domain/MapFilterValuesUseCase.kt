/*
 * Turns the session's applied filters into a string-to-string map through the injected
 * FiltersV1ValuesMapper.
 */
package domain

import data.filters.FiltersV1ValuesMapper
import data.session.SearchSession
import javax.inject.Inject

class MapFilterValuesUseCase @Inject constructor(
    private val searchSession: SearchSession,
    private val mapper: FiltersV1ValuesMapper
) {
    operator fun invoke(): Map<String, String>  = searchSession.appliedFilters.run(mapper::map)
}
