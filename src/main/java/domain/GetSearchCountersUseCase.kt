/*
 * Builds criteria from the session's applied filters plus the category id, asks the repository for
 * the result count, and records it in the session. Nothing is returned. The outcome is visible
 * only through the counters stored in the session, with Success or Error status.
 */
package domain

import com.belvibex.domain.Result

import data.CounterStatus
import data.UICounters
import data.counters.SearchCountersRepository
import data.session.SearchSession

import javax.inject.Inject

class GetSearchCountersUseCase @Inject constructor(
    private val searchCountersRepository: SearchCountersRepository,
    private val searchSession: SearchSession,
    private val mapper: AppliedFiltersMapper
) {

    suspend operator fun invoke(
        categoryId: String,
    ) {
        // The category id is added as the last criterion, after the mapped applied filters, under
        // the name category_id.
        val criteria = (mapper.map(searchSession.appliedFilters) +
                Criteria.FilterInputValue(CATEGORY_ID_ARG, categoryId)).let(::Criteria)

        val result = searchCountersRepository.getCounters(criteria)
        if (result is Result.Success) {
            searchSession.setCounters(
                UICounters(
                    status = CounterStatus.Success,
                    counter = result.data.value
                )
            )
        } else {
            // An error stores a count of zero with Error status, and any other result leaves the
            // session's counters as they were.
            if (result is Result.Error) {
                searchSession.setCounters(
                    UICounters(
                        status = CounterStatus.Error,
                        counter = 0
                    )
                )
            }
        }
    }

    private companion object {
        const val CATEGORY_ID_ARG = "category_id"
    }

    data class Criteria(val filters: List<FilterInputValue>) {
        data class FilterInputValue(
            val name: String,
            val value: String,
        )
    }
}
