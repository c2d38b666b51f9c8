/*
 * Replaces only the filters part of inbox state and leaves every other field as it was.
 */
package com.belvibex.messaging.ui.inbox

import com.belvibex.messaging.ui.inbox.filters.InboxFiltersUiModel

internal class FiltersStateUpdate(private val filtersState: InboxFiltersUiModel) :
    (InboxState) -> InboxState {
    override fun invoke(it: InboxState): InboxState {
        return it.copy(
            filtersState = filtersState
        )
    }
}
