/*
 * Maps a paged stream of conversations to list models, marks the selected ones by id, and inserts
 * separators between neighbouring items.
 */
package com.belvibex.messaging.ui.inbox

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import com.belvibex.messaging.conversation.Conversation

internal suspend fun InboxViewModel.toPagingListItems(
    data: PagingData<Conversation>,
    selectedItems: List<String>,
): PagingData<InboxListUiModel> = data.map { conversation ->
    val isSelected = selectedItems.any { it == conversation.id }
    conversationMapper.toInboxListUiModel(conversation = conversation, isSelected = isSelected)
}.insertSeparators { conversation1: InboxListUiModel.Conversation?, conversation2: InboxListUiModel.Conversation? ->
    listUiModelMapper.getSeparator(
        conversation1 = conversation1,
        conversation2 = conversation2,
        hasReadAllArchivedConversations = state.value.filtersState.readStatus != null,
    )
}
