/*
 * Previews InboxList in light and dark themes with sample conversations from
 * createPreviewConversations and every callback left as a no-op.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.flowOf

@PreviewLightDark
@Composable
private fun InboxListPreview() {
    val lazyListState = rememberLazyListState()
    // A single-emission flow lets collectAsLazyPagingItems expose the sample list as paged items
    // without any real data source.
    val pagingItems = flowOf(PagingData.from(createPreviewConversations())).collectAsLazyPagingItems()

    // emptyState is null here, unlike the empty preview, which passes InboxEmptyViewState.Empty.
    InboxList(
        lazyListState = lazyListState,
        isSearching = false,
        isConnected = true,
        onListInitialized = {},
        pagingItems = pagingItems,
        onConversationClick = {},
        onConversationLongClick = {},
        onConversationAction = { _, _ -> },
        emptyState = null,
        onIntent = {},
        onConversationShown = {},
    )
}
