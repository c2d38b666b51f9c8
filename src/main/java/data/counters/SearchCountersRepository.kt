/*
 * Fetches a search result count over GraphQL. getCounters turns the use-case criteria into a
 * filter list, runs the counters query on the injected dispatcher and wraps the total in a
 * SearchCounter. A failed query is logged and returned as a Result.Error that carries the same
 * exception.
 */
package data.counters

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.belvibex.domain.Result
import com.belvibex.graphql.GetSearchCountersQuery
import com.belvibex.graphql.type.AdvertSearchCriteria
import com.belvibex.graphql.type.AdvertSearchFilterInput
import com.belvibex.infrastructure.Logger
import com.belvibex.infrastructure.runQuery
import domain.GetSearchCountersUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SearchCountersRepository(
    private val apolloClient: ApolloClient,
    private val dispatcher: CoroutineDispatcher,
) {
    data class SearchCounter(val value: Int)

    suspend fun getCounters(criteria: GetSearchCountersUseCase.Criteria): Result<SearchCounter> = withContext(dispatcher) {
        val filterSearch = AdvertSearchCriteria(
            filters = Optional.present(criteria.filters.map {
                AdvertSearchFilterInput(it.name, it.value)
            })
        )

        val countersQuery = apolloClient.runQuery(GetSearchCountersQuery(filterSearch))

        when (countersQuery) {
            is Result.Error -> {
                Logger.logException(countersQuery.exception)
                Result.Error(countersQuery.exception)
            }
            is Result.Success -> {
                // A missing summary or count gives 0, not an error, so callers cannot tell missing
                // data apart from zero matches.
                val totalCount = countersQuery.data.advertSearchSummary?.totalCount ?: 0
                Result.Success(SearchCounter(totalCount))
            }
        }
    }
}
