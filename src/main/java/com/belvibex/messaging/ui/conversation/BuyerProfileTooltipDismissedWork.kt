/*
 * Sends the close-click tracking event for whichever buyer-profile tooltip was dismissed, with the
 * current state; state and effects stay untouched.
 */
package com.belvibex.messaging.ui.conversation

import com.belvibex.messaging.ui.conversation.onboarding.ConversationTooltip
import com.belvibex.messaging.utils.exhaustive

/**
 * Written as a when expression ending in exhaustive, so each tooltip type is matched here.
 */
internal fun ConversationViewModel.buyerProfileTooltipDismissedWork(
    intent: ConversationIntent.BuyerProfileTooltipDismissed
) = when (intent.tooltip) {
    is ConversationTooltip.BuyersProfileFirstUsage -> {
        tracker.trackBuyersProfileNewTooltipCloseClick(
            state = currentState,
        )
    }

    is ConversationTooltip.BuyersProfileFreeTrial -> {
        tracker.trackBuyersProfileFreetrialTooltipCloseClick(
            state = currentState,
        )
    }
}.exhaustive
