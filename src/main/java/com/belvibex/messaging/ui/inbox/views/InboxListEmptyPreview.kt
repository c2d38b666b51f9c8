/*
 * Renders InboxList in light and dark themes with zero conversations and
 * InboxEmptyViewState.Empty; every callback is a no-op, so nothing reacts to taps.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.belvibex.messaging.ui.inbox.InboxConversationUiModel
import com.belvibex.messaging.ui.inbox.InboxEmptyViewState
import kotlinx.coroutines.flow.flowOf

@PreviewLightDark
@Composable
private fun InboxListEmptyPreview() {
    val lazyListState = rememberLazyListState()
    // A one-shot flow holding PagingData built from an empty list gives paging items with no
    // entries and no real data source.
    val pagingItems = flowOf(PagingData.from(emptyList<InboxConversationUiModel>())).collectAsLazyPagingItems()

    InboxList(
        lazyListState = lazyListState,
        isSearching = false,
        isConnected = true,
        onListInitialized = {},
        pagingItems = pagingItems,
        onConversationClick = {},
        onConversationLongClick = {},
        onConversationAction = { _, _ -> },
        emptyState = InboxEmptyViewState.Empty,
        onIntent = {},
        onConversationShown = {},
    )
}
