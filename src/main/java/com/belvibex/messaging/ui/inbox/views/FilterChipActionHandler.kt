/*
 * Maps a filter chip tap to a navigation request: each chip action picks one inbox destination,
 * which is sent as InboxIntent.NavigateTo.
 */
package com.belvibex.messaging.ui.inbox.views

import com.belvibex.messaging.ui.inbox.InboxIntent
import com.belvibex.messaging.ui.inbox.InboxState

internal class FilterChipActionHandler(
    private val onUserIntent: (InboxIntent) -> Unit,
) : (InboxFiltersChipGroup.Action) -> Unit {

    override fun invoke(action: InboxFiltersChipGroup.Action) {
        // As a when expression this must cover every Action value to compile, so a new chip action
        // needs a destination here; for example CATEGORY yields CategoryFilters.
        val destination = when (action) {
            InboxFiltersChipGroup.Action.ALL_FILTERS -> InboxState.Destination.AllFilters
            InboxFiltersChipGroup.Action.CONTACT_REASON -> InboxState.Destination.ContactReasonFilters
            InboxFiltersChipGroup.Action.CATEGORY -> InboxState.Destination.CategoryFilters
        }

        onUserIntent(InboxIntent.NavigateTo(destination))
    }
}
