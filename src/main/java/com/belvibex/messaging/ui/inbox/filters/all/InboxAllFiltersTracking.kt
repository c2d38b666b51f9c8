/*
 * Closed set of events the filter tracker sends. Actions without parameters are singletons, while
 * the display event carries an enum touch point and the reasons event carries a free-form string.
 */
package com.belvibex.messaging.ui.inbox.filters.all

sealed class InboxAllFiltersTracking {

    object FilterMyMessagesApply : InboxAllFiltersTracking()

    data class FilterMyMessagesDisplay(
        val touchPointButton: InboxFiltersDisplayTouchPointButton
    ) : InboxAllFiltersTracking()

    data class FilterMyMessagesReasons(
        val touchPointButton: String
    ) : InboxAllFiltersTracking()

    object MyMessagesInboxAdvancedFilters : InboxAllFiltersTracking()

    object MyMessagesInboxAdvancedFiltersClear : InboxAllFiltersTracking()

    object MyMessagesInboxAdvancedFiltersClose : InboxAllFiltersTracking()
}
