/*
 * Serves inbox pages and inbox counts as flows that run on the injected IO dispatcher. Every page
 * goes through fetchPage: InboxCriteriaMapper builds the query, InboxDataSource runs it, a
 * suspended account becomes a feature failure, and InboxResponseMapper keeps the rows that match
 * the criteria. getConversations emits Loading and then one page. getConversationsCount emits
 * Loading and then follows cursors page by page.
 */
package com.belvibex.messaging.impl.inbox

import com.belvibex.domain.Result
import com.belvibex.domain.exceptions.DomainException
import com.belvibex.graphql.GetConversationsQuery
import com.belvibex.infrastructure.net.InfraException
import com.belvibex.messaging.impl.inbox.mapper.InboxCriteriaMapper
import com.belvibex.messaging.impl.inbox.mapper.InboxResponseMapper
import com.belvibex.messaging.impl.utils.di.IoDispatcher
import com.belvibex.messaging.inbox.InboxCriteria
import com.belvibex.messaging.inbox.InboxRepository
import com.belvibex.messaging.inbox.InboxResponse
import com.belvibex.messaging.inbox.filters.InboxResultsCount
import com.belvibex.messaging.utils.udf.DataResult
import com.belvibex.messaging.utils.udf.FailureType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class InboxRepositoryImpl @Inject constructor(
    private val dataSource: InboxDataSource,
    private val criteriaMapper: InboxCriteriaMapper,
    private val responseMapper: InboxResponseMapper,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : InboxRepository {

    override fun getConversations(
        criteria: InboxCriteria,
        cursor: String?,
        pageSize: Int,
    ): Flow<DataResult<InboxResponse>> = flow {
        // Loading comes first so a collector can show progress before the network call returns.
        emit(DataResult.Loading())
        emit(fetchPage(criteria, cursor, pageSize))
    }.flowOn(dispatcher)

    /**
     * Counts the matching conversations page by page, up to COUNT_LIMIT; the label shows
     * "COUNT_LIMIT+" when there are more.
     */
    override fun getConversationsCount(criteria: InboxCriteria): Flow<DataResult<InboxResultsCount>> = flow {
        emit(DataResult.Loading())
        var count = 0
        var cursor: String? = null
        while (true) {
            // COUNT_LIMIT is also used as the page size. The count adds up the rows left after
            // filtering, so a page can add fewer than 50 even while the server has more.
            val page = fetchPage(criteria, cursor, COUNT_LIMIT)
            if (page !is DataResult.Success) {
                // The first failed page ends the flow with its error retyped for the count result,
                // and the rows counted so far are dropped.
                emit(DataResult.Error.from<InboxResponse, InboxResultsCount>(page as DataResult.Error))
                return@flow
            }
            count += page.data.conversations.size
            cursor = page.data.pageInfo.nextCursor
            // The loop stops once the count passes 50, when the server reports no next page, or
            // when there is no next cursor. For example, filtered pages of 30 and 25 rows give 55
            // and stop after two requests, and a single page of 12 with hasNext false stops at 12.
            if (count > COUNT_LIMIT || !page.data.pageInfo.hasNext || cursor == null) break
        }
        // A count of exactly 50 gives the label "50". A count of 55 gives the label "50+" with
        // amount 50.
        val label = if (count > COUNT_LIMIT) "$COUNT_LIMIT+" else count.toString()
        emit(DataResult.Success(InboxResultsCount(amount = minOf(count, COUNT_LIMIT), label = label)))
    }.flowOn(dispatcher)

    /**
     * Turns the data source's Result into a DataResult. A network error becomes NetworkFailure. On
     * success, the account status is checked before any rows are mapped.
     */
    private suspend fun fetchPage(criteria: InboxCriteria, cursor: String?, pageSize: Int): DataResult<InboxResponse> =
        when (val result = dataSource.getConversations(criteriaMapper.toQuery(criteria, cursor, pageSize))) {
            is Result.Error -> DataResult.Error(FailureType.NetworkFailure(result.exception))
            is Result.Success -> {
                val viewer = result.data.viewer
                // The comparison ignores case. If viewer or user is null, the status is null and
                // does not match, so the page is mapped as usual.
                if (viewer?.user?.accountStatus.equals(ACCOUNT_SUSPENDED, ignoreCase = true)) {
                    DataResult.Error(
                        FailureType.FeatureFailure(InfraException(exceptionCause = DomainException.UserSuspended))
                    )
                } else {
                    // isArchived is handed to the response mapper, and the lambda applies the
                    // criteria's client-side filters to each node.
                    DataResult.Success(
                        responseMapper.toInboxResponse(
                            viewer?.inbox?.conversations,
                            criteria.isArchived,
                        ) { node: GetConversationsQuery.Node -> criteriaMapper.matches(criteria, node) }
                    )
                }
            }
        }

    private companion object {
        /**
         * Serves both as the page size for counting and as the cap on the reported amount.
         */
        const val COUNT_LIMIT = 50
        const val ACCOUNT_SUSPENDED = "suspended"
    }
}
