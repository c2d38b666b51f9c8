/*
 * Turns a phone selection event into a named tracker call that carries the common parameters
 * followed by the event's own.
 */
package com.belvibex.verticals.cars.ad.contact.view.dialogs.phoneselection

import com.belvibex.tracking.annotation.EventTrackerInterface
import com.belvibex.tracking.annotation.EventType

/**
 * On a key clash the event's value wins, because the right-hand map of + overrides the left.
 */
fun EventTrackerInterface.track(event: PhoneSelectionTracking,
        commonParams: PhoneSelectionCommonTrackingParams) : Unit =
    when(event) {
        is PhoneSelectionTracking.ReplyPhoneCancel -> track(
                "reply_phone_cancel",
                EventType.EVENT,
                mapOf(
                    "seller_id" to commonParams.sellerId,
                    "ad_id" to commonParams.adId,
                    "cat_l1_id" to commonParams.catL1Id,
                    "cat_l1_name" to commonParams.catL1Name,
                    "touch_point_page" to commonParams.touchPointPage,
                ) + mapOf(
                    "touch_point_button" to event.touchPointButton,
                ),
        )
    }
