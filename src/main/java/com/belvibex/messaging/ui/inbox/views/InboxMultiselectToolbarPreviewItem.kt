/*
 * Draws one row for an integer, titled with that number and checked when the number is in the
 * shared selection. Its toggle callback writes changes back to the same state.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.PersistentList

class InboxMultiselectToolbarPreviewItem(
    private val selectedItems: MutableState<PersistentList<Int>>
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, item: Int) {
        val title = item.toString()
        val isSelected = selectedItems.value.contains(item)
        // Keyed on item, so a reused slot that now shows a different number gets a toggle bound to
        // that number.
        val onSelectedChange = remember(item) {
            InboxMultiselectToolbarPreviewToggle(selectedItems, item)
        }

        PreviewListItem(
            title = title,
            isSelected = isSelected,
            onSelectedChange = onSelectedChange,
        )
    }
}
