/*
 * Reports refreshing as active when either the paged list's refresh load is in progress or the
 * inbox state itself says it is loading.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.runtime.State
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.belvibex.messaging.ui.inbox.InboxListUiModel
import com.belvibex.messaging.ui.inbox.InboxState

internal class IsRefreshingProvider(
    private val listUiModels: LazyPagingItems<InboxListUiModel>,
    private val state: State<InboxState>,
) : () -> Boolean {

    /**
     * Only loadState.refresh is checked, so append or prepend loads of later pages do not count as
     * refreshing.
     */
    override fun invoke(): Boolean =
        listUiModels.loadState.refresh == LoadState.Loading || state.value.isLoading
}
