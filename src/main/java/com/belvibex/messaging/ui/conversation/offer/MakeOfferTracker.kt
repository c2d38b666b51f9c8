/*
 * Sends make-offer events by name as EventType.EVENT. Each public method maps to one fixed event
 * name, and all of them go through a single private helper.
 */
package com.belvibex.messaging.ui.conversation.offer

import com.belvibex.tracking.annotation.EventType
import com.belvibex.tracking.implementation.EventTracker
import javax.inject.Inject

/**
 * Tracks the make-offer sheet; every event carries the tracking fields the sheet was opened with
 * and the offer typed so far.
 */
internal class MakeOfferTracker @Inject constructor(
    private val tracker: EventTracker,
) {
    /**
     * The fixed keys are added after trackingFields, so they replace any caller field with the
     * same key. Feedback is sent lowercased and the offer in plain notation, so 1.5E+3 becomes
     * "1500". Missing values go out as empty strings.
     */
    private fun track(name: String, state: MakeOfferState, trackingFields: Map<String, String>) =
        tracker.track(
            name = name,
            type = EventType.EVENT,
            params = trackingFields + mapOf(
                "touch_point_button" to "make_offer",
                "offer_feedback" to state.offerFeedback?.name?.lowercase().orEmpty(),
                "buyer_proposed_value" to state.offer?.toPlainString().orEmpty(),
            ),
        )

    fun trackReplyMakeOfferStart(state: MakeOfferState, trackingFields: Map<String, String>) =
        track("reply_make_offer_start", state, trackingFields)

    fun trackReplyMakeOfferValid(state: MakeOfferState, trackingFields: Map<String, String>) =
        track("reply_make_offer_valid", state, trackingFields)

    fun trackReplyMakeOfferError(state: MakeOfferState, trackingFields: Map<String, String>) =
        track("reply_make_offer_error", state, trackingFields)

    fun trackReplyMessageClick(state: MakeOfferState, trackingFields: Map<String, String>) =
        track("reply_message_click", state, trackingFields)
}
