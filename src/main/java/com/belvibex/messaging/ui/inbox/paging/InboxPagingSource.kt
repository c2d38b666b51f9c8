/*
 * Loads inbox conversations page by page for fixed criteria, passing the cursor and load size to
 * the repository. Each load waits for one settled repository emission and turns it into a page or
 * an error.
 */
package com.belvibex.messaging.ui.inbox.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.inbox.InboxCriteria
import com.belvibex.messaging.inbox.InboxRepository
import com.belvibex.messaging.utils.udf.DataResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first

/**
 * Pages the inbox forward by cursor; a refresh starts again from the first page.
 */
internal class InboxPagingSource @AssistedInject constructor(
    private val inboxRepository: InboxRepository,
    @Assisted private val inboxCriteria: InboxCriteria,
) : PagingSource<String, Conversation>() {

    /**
     * The criteria are given at creation, and the repository comes from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(inboxCriteria: InboxCriteria): InboxPagingSource
    }

    /**
     * A null refresh key makes every refresh load with a null key, which is the first page.
     */
    override fun getRefreshKey(state: PagingState<String, Conversation>): String? = null

    /**
     * Takes the first emission that isNotLoadingResponse accepts. prevKey is null, so paging only
     * goes forward. nextKey is the cursor only while hasNext is true, so a last page ends loading.
     * An error without an exception is wrapped with its failure type as the message.
     */
    override suspend fun load(params: LoadParams<String>): LoadResult<String, Conversation> =
        when (val result = inboxRepository.getConversations(inboxCriteria, params.key, params.loadSize)
            .first(::isNotLoadingResponse)) {
            is DataResult.Success -> LoadResult.Page(
                data = result.data.conversations,
                prevKey = null,
                nextKey = result.data.pageInfo.nextCursor.takeIf { result.data.pageInfo.hasNext },
            )
            is DataResult.Error -> LoadResult.Error(result.exception ?: IllegalStateException(result.failureType.toString()))
            is DataResult.Loading -> LoadResult.Error(IllegalStateException("loading"))
        }
}
