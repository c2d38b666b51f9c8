/*
 * Supplies a paging source for the given filters, turning them into inbox criteria through the
 * view model's mapper.
 */
package com.belvibex.messaging.ui.inbox

import androidx.paging.PagingSource
import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersUiModel

internal class InboxPagingSourceProvider(
    private val viewModel: InboxViewModel,
    private val filtersState: InboxFiltersUiModel,
) : () -> PagingSource<String, Conversation> {

    /**
     * Each call makes a new source, using the filters captured at construction.
     */
    override fun invoke(): PagingSource<String, Conversation> {
        return with(viewModel) {
            inboxPagingSourceFactory.create(
                inboxCriteria = filtersUiStateMapper.toInboxCriteria(
                    filtersState
                )
            )
        }
    }
}
