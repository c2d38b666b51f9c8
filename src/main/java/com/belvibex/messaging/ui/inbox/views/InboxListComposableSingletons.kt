/*
 * Holds composable lambdas as object properties, so each one is built once when the object is
 * first used and then reused. lambda_1 to lambda_3 only delegate to other composables. lambda_4
 * and lambda_5 render a complete InboxList from a fixed conversation list with no pager or data
 * source behind it.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.belvibex.messaging.ui.inbox.InboxConversationUiModel
import kotlinx.coroutines.flow.flowOf

/**
 * Shared composable lambda instances used by the inbox list and its previews.
 */
object InboxListComposableSingletons {
  /**
   * The LazyItemScope receiver means this can only run as lazy-list item content; it ignores the
   * receiver.
   */
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = @Composable { InboxListLambda1() }

  internal val lambda_2: @Composable () -> Unit = @Composable { InboxListLambda2() }

  internal val lambda_3: @Composable () -> Unit = @Composable { InboxListLambda3() }

  internal val lambda_4: @Composable () -> Unit = @Composable {
    val state: LazyListState = rememberLazyListState()
    val conversationsWithoutUnread = createPreviewConversationsWithoutUnread()
    // PagingData.from wraps the static list, and flowOf emits it once, so every item is available
    // without any loading.
    val pagingItems: LazyPagingItems<InboxConversationUiModel> = flowOf(PagingData.from(conversationsWithoutUnread))
        .collectAsLazyPagingItems()
    // Multi-select is on, nothing is selected and every callback is empty, so this only renders
    // the list and ignores interaction.
    InboxList(
        listState = state,
        isRefreshing = false,
        isMultiSelectMode = true,
        clearAndExitMultiSelectMode = { },
        conversations = pagingItems,
        onConversationClick = { },
        toggleConversationToSelection = { },
        onConversationAction = { _, _ -> },
        selectedConversationId = null,
        onIntent = { },
        onConversationLongClick = { },
    )
  }

  /**
   * Differs from lambda_4 only in the conversation list it passes to InboxList.
   */
  internal val lambda_5: @Composable () -> Unit = @Composable {
    val state: LazyListState = rememberLazyListState()
    val conversationsWithoutRead = createPreviewConversationsWithoutRead()
    val pagingItems: LazyPagingItems<InboxConversationUiModel> = flowOf(PagingData.from(conversationsWithoutRead))
        .collectAsLazyPagingItems()
    InboxList(
        listState = state,
        isRefreshing = false,
        isMultiSelectMode = true,
        clearAndExitMultiSelectMode = { },
        conversations = pagingItems,
        onConversationClick = { },
        toggleConversationToSelection = { },
        onConversationAction = { _, _ -> },
        selectedConversationId = null,
        onIntent = { },
        onConversationLongClick = { },
    )
  }
}
