/*
 * Streams, as DataResult values, the number of conversations that match the given inbox criteria.
 */
package com.belvibex.messaging.inbox.usecase

import com.belvibex.messaging.inbox.InboxCriteria
import com.belvibex.messaging.inbox.filters.InboxResultsCount
import com.belvibex.messaging.utils.udf.DataResult
import kotlinx.coroutines.flow.Flow

interface GetConversationResultsCountUseCase {
    operator fun invoke(criteria: InboxCriteria): Flow<DataResult<InboxResultsCount>>
}
