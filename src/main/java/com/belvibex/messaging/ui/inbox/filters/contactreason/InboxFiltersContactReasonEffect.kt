package com.belvibex.messaging.ui.inbox.filters.contactreason

import com.belvibex.messaging.contactreason.ContactReasonUIData

sealed interface InboxFiltersContactReasonEffect {
    /**
     * The sheet closes and hands the chosen reasons to its caller.
     */
    data class Close(val selectedContactReasons: List<ContactReasonUIData>) : InboxFiltersContactReasonEffect
}
