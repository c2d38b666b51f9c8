package com.belvibex.messaging.inbox

import com.belvibex.messaging.inbox.filters.InboxResultsCount
import com.belvibex.messaging.utils.udf.DataResult
import kotlinx.coroutines.flow.Flow

interface InboxRepository {

    /**
     * One page of conversations after the cursor (the first page for null).
     */
    fun getConversations(criteria: InboxCriteria, cursor: String?, pageSize: Int): Flow<DataResult<InboxResponse>>

    fun getConversationsCount(criteria: InboxCriteria): Flow<DataResult<InboxResultsCount>>
}
