/*
 * Gives the inbox result count for a set of criteria by returning the count flow of
 * InboxRepository unchanged.
 */
package com.belvibex.messaging.impl.inbox.usecase

import com.belvibex.messaging.inbox.InboxCriteria
import com.belvibex.messaging.inbox.InboxRepository
import com.belvibex.messaging.inbox.filters.InboxResultsCount
import com.belvibex.messaging.inbox.usecase.GetConversationResultsCountUseCase
import com.belvibex.messaging.utils.udf.DataResult
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetConversationResultsCountUseCaseImpl @Inject constructor(
    private val inboxRepository: InboxRepository,
) : GetConversationResultsCountUseCase {

    /**
     * With InboxRepositoryImpl, each collection of this flow repeats the page walk from the start,
     * emitting Loading and then one success or one error.
     */
    override fun invoke(criteria: InboxCriteria): Flow<DataResult<InboxResultsCount>> =
        inboxRepository.getConversationsCount(criteria)
}
