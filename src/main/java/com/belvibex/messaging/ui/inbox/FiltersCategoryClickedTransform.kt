/*
 * Reducer built around a ready-made filters model; it replaces the state's filters wholesale and
 * does not merge them with the previous filters.
 */
package com.belvibex.messaging.ui.inbox

import com.belvibex.messaging.ui.inbox.filters.InboxFiltersUiModel

internal class FiltersCategoryClickedTransform(
    private val newFiltersUiState: InboxFiltersUiModel
) : (InboxState) -> InboxState {
    override fun invoke(inboxState: InboxState): InboxState {
        return inboxState.copy(filtersState = newFiltersUiState)
    }
}
