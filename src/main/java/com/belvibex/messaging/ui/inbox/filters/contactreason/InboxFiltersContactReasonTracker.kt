/*
 * Sends the contact-reason sheet's three events through EventTracker. Each event carries
 * touch_point_page set to "message_inbox", plus its own parameters.
 */
package com.belvibex.messaging.ui.inbox.filters.contactreason

import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.tracking.annotation.EventType
import com.belvibex.tracking.implementation.EventTracker
import java.util.Locale
import javax.inject.Inject

class InboxFiltersContactReasonTracker @Inject constructor(
    private val tracker: EventTracker,
) {
    private fun track(event: InboxFiltersContactReasonTracking) {
        // Each event maps to its name and parameter map in one pair, which is then destructured.
        val (name, params) = when (event) {
            is InboxFiltersContactReasonTracking.FilterMyMessagesApply -> "filter_my_messages_apply" to emptyMap()
            is InboxFiltersContactReasonTracking.FilterMyMessagesClear ->
                "filter_my_messages_clear" to mapOf("touch_point_button" to event.touchPointButton.trackingName)
            is InboxFiltersContactReasonTracking.FilterMyMessagesReasons ->
                "filter_my_messages_reasons" to mapOf("touch_point_button" to event.touchPointButton)
        }
        // Event params are added after the page param, so an equal key in them would replace it.
        tracker.track(name, EventType.EVENT, mapOf("touch_point_page" to TOUCH_POINT_PAGE) + params)
    }

    fun trackFilterMyMessagesApply(state: InboxFiltersContactReasonState) =
        track(InboxFiltersContactReasonTracking.FilterMyMessagesApply)

    fun trackFilterMyMessagesClear(state: InboxFiltersContactReasonState) =
        track(InboxFiltersContactReasonTracking.FilterMyMessagesClear())

    /**
     * The id is lowercased with Locale.ROOT so the value does not depend on the device language,
     * for example "ABC" becomes "abc". A null reason or id gives "".
     */
    fun trackFilterMyMessagesReasons(state: InboxFiltersContactReasonState, contactReason: ContactReasonUIData?) =
        track(
            InboxFiltersContactReasonTracking.FilterMyMessagesReasons(
                contactReason?.id?.lowercase(Locale.ROOT).orEmpty(),
            ),
        )

    companion object {
        private const val TOUCH_POINT_PAGE = "message_inbox"
    }
}
