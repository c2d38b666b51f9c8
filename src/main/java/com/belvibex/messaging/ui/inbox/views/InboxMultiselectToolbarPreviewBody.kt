/*
 * Lays out the preview's scrollable list of selectable rows inside the scaffold padding. The list
 * keeps its scroll position through the supplied state, and every row shares the selection state.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.PersistentList

class InboxMultiselectToolbarPreviewBody(
    private val lazyListState: LazyListState,
    private val selectedItems: MutableState<PersistentList<Int>>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Padding is applied before fillMaxWidth, so the list is inset by the scaffold's padding
        // on every side and then fills the remaining width.
        val fillMaxWidth = Modifier.padding(paddingValues).fillMaxWidth()
        val lazyListState = lazyListState
        // The remember call has no keys, so the content object keeps the selectedItems it captured
        // first. Rows still update because they read that state's value when they compose.
        val content = remember {
            InboxMultiselectToolbarPreviewList(selectedItems)
        }

        LazyColumn(
            modifier = fillMaxWidth,
            state = lazyListState,
            content = content
        )
    }
}
