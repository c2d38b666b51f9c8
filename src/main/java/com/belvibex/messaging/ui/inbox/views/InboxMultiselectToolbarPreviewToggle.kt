/*
 * Adds or removes one number in the shared selection according to the checkbox state. Each call
 * replaces the list with a new persistent one.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.PersistentList

class InboxMultiselectToolbarPreviewToggle(
    private val selectedItems: MutableState<PersistentList<Int>>,
    private val item: Int
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        selectedItems.value =
            if (selected) {
                // add appends without checking for duplicates, so two true calls in a row store
                // the number twice.
                selectedItems.value.add(item)
            } else {
                // remove drops only the first match. A number that is absent leaves the list
                // unchanged.
                selectedItems.value.remove(item)
            }
    }
}
