/*
 * Turns each InboxAllFiltersTracking event into its event name, type and own parameters. It then
 * adds the shared touch_point_page parameter and sends everything as strings. Every branch sends
 * EventType.EVENT. Only the Display and Reasons events carry a touch_point_button parameter.
 */
package com.belvibex.messaging.ui.inbox.filters.all

import com.belvibex.tracking.annotation.EventTrackerInterface
import com.belvibex.tracking.annotation.EventType

fun EventTrackerInterface.track(
    event: InboxAllFiltersTracking,
    commonParams: InboxAllFiltersCommonParams,
) {
    val eventName: String
    val eventType: EventType
    val params: Map<String, Any?>
    // Each branch must assign all three vals, so a new event subtype will not compile until a
    // branch is added here.
    when (event) {
        is InboxAllFiltersTracking.FilterMyMessagesApply -> {
            eventName = "filter_my_messages_apply"
            eventType = EventType.EVENT
            params = emptyMap()
        }
        is InboxAllFiltersTracking.FilterMyMessagesDisplay -> {
            eventName = "filter_my_messages_display"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
                // Display sends the button's trackingName, while Reasons below sends
                // touchPointButton itself, turned into a string only at the end.
                this.put("touch_point_button", event.touchPointButton.trackingName)
            }
        }
        is InboxAllFiltersTracking.FilterMyMessagesReasons -> {
            eventName = "filter_my_messages_reasons"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
                this.put("touch_point_button", event.touchPointButton)
            }
        }
        is InboxAllFiltersTracking.MyMessagesInboxAdvancedFilters -> {
            eventName = "my_messages_inbox_advanced_filters"
            eventType = EventType.EVENT
            params = emptyMap()
        }
        is InboxAllFiltersTracking.MyMessagesInboxAdvancedFiltersClear -> {
            eventName = "my_messages_inbox_advanced_filters_clear"
            eventType = EventType.EVENT
            params = emptyMap()
        }
        is InboxAllFiltersTracking.MyMessagesInboxAdvancedFiltersClose -> {
            eventName = "my_messages_inbox_advanced_filters_close"
            eventType = EventType.EVENT
            params = emptyMap()
        }
    }

    // The event's params are added after the common one, so an event key named touch_point_page
    // would replace the page value.
    val allParams = mapOf(
        "touch_point_page" to commonParams.touchPointPage,
    ) + params

    // Null values become empty strings and every other value is sent as its toString().
    track(eventName, eventType, allParams.mapValues { it.value?.toString().orEmpty() })
}
