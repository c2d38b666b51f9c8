/*
 * Fills a lazy list with 100 rows, numbered 0 to 99, keyed by their index and drawn by one item
 * renderer bound to the selection state.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.PersistentList

class InboxMultiselectToolbarPreviewList(
    private val selectedItems: MutableState<PersistentList<Int>>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.items(
            100,
            key = InboxMultiselectToolbarPreviewIndex,
            itemContent = InboxMultiselectToolbarPreviewItem(selectedItems)
        )
    }
}
