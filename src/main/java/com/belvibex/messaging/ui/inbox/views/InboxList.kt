/*
 * Renders the inbox's paged rows inside a pull-to-refresh box. Each InboxListUiModel row becomes a
 * conversation item or a section header, and an empty view and a trailing loading row can be
 * placed around them. The caller owns the list state, the paging items and the refreshing flag;
 * this file only reads them and forwards clicks, long clicks, item actions, scroll positions and
 * impressions through callbacks. The only state kept here is the remembered set of already
 * reported ids.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import com.belvibex.messaging.conversation.actions.ConversationAction
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.inbox.InboxConversationUiModel
import com.belvibex.messaging.ui.inbox.InboxEmptyViewState
import com.belvibex.messaging.ui.inbox.InboxListUiModel
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.text.NexusText
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The paged chats with unread/read section headers, pull-to-refresh (while [isRefreshEnabled]),
 * a loading row while the next page loads and, when [noResults] is set, the empty view. Each
 * shown chat is reported once to [impression]; [scroll] hears the first visible row.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun InboxList(
    modifier: Modifier,
    listState: LazyListState,
    isRefreshing: Boolean,
    isRefreshEnabled: Boolean,
    onRefresh: () -> Unit,
    lazyPagingItems: LazyPagingItems<InboxListUiModel>,
    onItemClick: (InboxConversationUiModel) -> Unit,
    onLongClick: (InboxConversationUiModel) -> Unit,
    onAdImageClick: (InboxConversationUiModel) -> Unit,
    isLongClickEnabled: Boolean,
    onSelect: (InboxConversationUiModel, ConversationAction) -> Unit,
    noResults: InboxEmptyViewState?,
    scroll: (Int) -> Unit,
    impression: (InboxConversationUiModel) -> Unit,
) {
    // The indicator follows the caller's isRefreshing, and onRefresh fires when the user releases
    // a pull past the threshold.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh)
    // The set is remembered without a key, so it survives paging refreshes and is lost only when
    // InboxList leaves the composition. A chat scrolled away and back is therefore not reported
    // again.
    val reportedIds = remember { mutableSetOf<Any?>() }
    // Keyed on listState, so a new state object restarts the collection. distinctUntilChanged
    // makes scroll hear each index once, e.g. 0, 1, 2 as rows pass, never 1, 1.
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex }.distinctUntilChanged().collect { scroll(it) }
    }
    // When isRefreshEnabled is false the pull gesture is ignored, but the indicator below still
    // shows isRefreshing.
    Box(modifier.fillMaxSize().pullRefresh(pullRefreshState, enabled = isRefreshEnabled)) {
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            // The empty view needs both a non-null noResults and zero paged rows, so it drops out
            // as soon as rows arrive.
            if (noResults != null && lazyPagingItems.itemCount == 0) {
                item { InboxEmptyView(noResults) }
            }
            // contentType lets LazyColumn reuse compositions only between rows of the same type.
            // Reading lazyPagingItems[index] is what makes paging load further pages. A null
            // placeholder falls to else and draws nothing.
            items(count = lazyPagingItems.itemCount, contentType = lazyPagingItems.itemContentType { it.contentType }) { index ->
                when (val item = lazyPagingItems[index]) {
                    is InboxListUiModel.Conversation -> {
                        // Keyed on the id, so the effect runs when a row first composes for that
                        // id. add returns false for an id already in the set, so recomposition or
                        // re-entry never reports twice.
                        LaunchedEffect(item.inboxConversationUiModel.id) {
                            if (reportedIds.add(item.inboxConversationUiModel.id)) impression(item.inboxConversationUiModel)
                        }
                        // index counts header rows too, so every row but the very first gets a top
                        // divider, including a chat directly under a header.
                        InboxConversationItemView(
                            conversationModel = item,
                            showTopDivider = index > 0,
                            onClick = onItemClick,
                            onLongClick = onLongClick,
                            isLongClickEnabled = isLongClickEnabled,
                            onItemAction = { action, conversation -> onSelect(conversation, action) },
                            onAdImageClick = onAdImageClick,
                        )
                    }
                    // Headers are objects, so they are matched by equality rather than by is.
                    InboxListUiModel.UnreadSectionHeader -> SectionHeader(stringResource(R.string.inbox_section_unread))
                    InboxListUiModel.ReadSectionHeader -> SectionHeader(stringResource(R.string.inbox_section_read))
                    else -> Unit
                }
            }
            // The loading row is added only while the next page is loading; a failed append adds
            // nothing here.
            if (lazyPagingItems.loadState.append is LoadState.Loading) {
                item { InboxListLoadingItem() }
            }
        }
        // It is drawn after the list so it sits above it, pinned to the top centre.
        PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

@Composable
private fun SectionHeader(text: String) {
    val space = NexusTheme.units.themeSpacingsUnits
    NexusText(
        text = text,
        modifier = Modifier.padding(horizontal = space.space16.valueType.dp, vertical = space.space8.valueType.dp),
        style = NexusTheme.typography.paragraphTypography.p3Bold,
        color = NexusTheme.colors.textColors.textGlobalSecondary,
    )
}

@Composable
private fun InboxEmptyView(state: InboxEmptyViewState) {
    // Picks a title id and an optional subtitle id. Error has no subtitle, and any state other
    // than FiltersEmpty and Error gets the generic empty-inbox texts.
    val (title, subtitle) = when (state) {
        InboxEmptyViewState.FiltersEmpty ->
            R.string.inbox_no_results_for_filters_title to R.string.inbox_no_results_for_filters_subtitle
        InboxEmptyViewState.Error -> R.string.error_default to null
        else -> R.string.inbox_empty_title to R.string.inbox_empty_subtitle
    }
    val space = NexusTheme.units.themeSpacingsUnits
    Column(
        modifier = Modifier.fillMaxWidth().padding(space.space32.valueType.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        NexusText(
            text = stringResource(title),
            style = NexusTheme.typography.headlineTypography.h4Bold,
            textAlign = TextAlign.Center,
        )
        // A null subtitle means only the title is drawn, as for Error.
        subtitle?.let { NexusText(text = stringResource(it), textAlign = TextAlign.Center) }
    }
}
