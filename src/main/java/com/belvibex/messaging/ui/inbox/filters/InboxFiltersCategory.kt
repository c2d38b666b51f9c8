package com.belvibex.messaging.ui.inbox.filters

import java.io.Serializable

/**
 * The inbox category filter; at most one is selected.
 */
sealed class InboxFiltersCategory : Serializable {
    object Selling : InboxFiltersCategory()
    object Buying : InboxFiltersCategory()
    object Favorites : InboxFiltersCategory()
    object Archived : InboxFiltersCategory()
}
