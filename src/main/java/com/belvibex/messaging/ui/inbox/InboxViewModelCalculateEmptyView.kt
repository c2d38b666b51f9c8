/*
 * Chooses the empty-inbox view from the loaded conversations, the error flag and the current
 * filters, emits it, then reports the same value to the tracker.
 */
package com.belvibex.messaging.ui.inbox

import com.belvibex.messaging.ui.inbox.filters.InboxFiltersCategory

internal suspend fun InboxViewModel.calculateEmptyViewState(
    conversations: List<InboxListUiModel>,
    isError: Boolean
) {
    // Precedence: any conversations give null (no empty view); otherwise an error wins, then
    // non-category filters, then the category. Example: Buying with no other filters gives Buying,
    // while Buying plus another filter gives FiltersEmpty.
    val emptyState = if (conversations.isNotEmpty()) {
        null
    } else {
        if (isError) {
            InboxEmptyViewState.Error
        } else {
            if (state.value.filtersState.hasNonCategoryFilters()) {
                InboxEmptyViewState.FiltersEmpty
            } else {
                // Any category without its own empty view falls back to the generic Empty state.
                when (state.value.filtersState.category) {
                    InboxFiltersCategory.Selling -> InboxEmptyViewState.Selling
                    InboxFiltersCategory.Buying -> InboxEmptyViewState.Buying
                    InboxFiltersCategory.Favorites -> InboxEmptyViewState.Favorites
                    InboxFiltersCategory.Archived -> InboxEmptyViewState.Archived
                    else -> InboxEmptyViewState.Empty
                }
            }
        }
    }
    emptyViewState.emit(emptyState)

    // The tracker receives the emitted value even when it is null.
    inboxTracker.trackEmptyViewState(
        state = state.value,
        emptyViewState = emptyState
    )
}
