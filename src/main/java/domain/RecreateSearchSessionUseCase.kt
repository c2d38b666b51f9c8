/*
 * Rebuilds the search session: clears it, then applies each given filter under the key with its
 * value through ApplyFilterUseCase.
 */
package domain

import data.Filter
import data.filters.FiltersKey
import data.session.SearchSession
import javax.inject.Inject

class RecreateSearchSessionUseCase @Inject constructor(
    private val searchSession: SearchSession,
    private val applyFilterUseCase: ApplyFilterUseCase
) {
    operator fun invoke(key: FiltersKey, filters: Collection<Filter>) {
        searchSession.clear()
        filters.map { applyFilterUseCase(key, it, it.value!!) }
    }
}
