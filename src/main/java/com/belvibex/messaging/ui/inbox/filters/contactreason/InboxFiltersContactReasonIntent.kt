/*
 * Intents the contact-reason sheet sends: toggling one row, applying the selection, or clearing
 * all rows.
 */
package com.belvibex.messaging.ui.inbox.filters.contactreason

import com.belvibex.messaging.ui.inbox.filters.views.InboxFilterMultiSelectItem

sealed interface InboxFiltersContactReasonIntent {
    data class ItemClicked(val item: InboxFilterMultiSelectItem) : InboxFiltersContactReasonIntent

    object Apply : InboxFiltersContactReasonIntent

    object Clear : InboxFiltersContactReasonIntent
}
