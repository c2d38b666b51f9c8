/*
 * Turns each financing card event into one tracker call, giving the event name, the event type and
 * the two common params as the payload.
 */
package com.daltatix.financing.tracking

import com.belvibex.tracking.annotation.EventTrackerInterface
import com.belvibex.tracking.annotation.EventType

fun EventTrackerInterface.track(
    event: FinancingCardEvents,
    commonParams: FinanceCommonParams,
) {
    when (event) {
        is FinancingCardEvents.FinanceClick -> {
            // Resolves to the tracker's own three-argument track, not this extension.
            track(
                "finance_click",
                EventType.EVENT,
                mapOf(
                    "touch_point_button" to commonParams.touchPointButton,
                    "url" to commonParams.url
                ) + emptyMap()
            )
        }
    }
}
