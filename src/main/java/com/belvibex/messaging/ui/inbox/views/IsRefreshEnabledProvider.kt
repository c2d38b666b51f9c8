/*
 * Decides whether refresh is allowed, reading the top app bar scroll state and the paged item
 * count afresh on each call.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.paging.compose.LazyPagingItems
import com.belvibex.messaging.ui.inbox.InboxListUiModel

@OptIn(ExperimentalMaterial3Api::class)
internal class IsRefreshEnabledProvider(
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val listUiModels: LazyPagingItems<InboxListUiModel>,
) : () -> Boolean {

    /**
     * True when the bar is fully expanded (collapsedFraction 0f) or the list is empty; for
     * example, a fraction of 0.5 with 10 items gives false, while 0.5 with 0 items gives true.
     */
    override fun invoke(): Boolean =
        scrollBehavior.state.collapsedFraction == 0f || listUiModels.itemCount == 0
}
