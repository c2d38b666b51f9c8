package com.belvibex.messaging.ui.inbox

/**
 * Which empty view the inbox shows when its list is empty.
 */
sealed class InboxEmptyViewState {
    object Empty : InboxEmptyViewState()
    object Selling : InboxEmptyViewState()
    object Buying : InboxEmptyViewState()
    object Favorites : InboxEmptyViewState()
    object Archived : InboxEmptyViewState()
    object FiltersEmpty : InboxEmptyViewState()
    object Error : InboxEmptyViewState()
}
