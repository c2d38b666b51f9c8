/*
 * Records an impression for whichever buyer-profile tooltip is shown. Each tooltip type goes to
 * its own tracker call, along with the view model's current state.
 */
package com.belvibex.messaging.ui.conversation

import com.belvibex.messaging.ui.conversation.onboarding.ConversationTooltip
import com.belvibex.messaging.utils.exhaustive

internal fun trackBuyerProfileTooltip(
    tooltip: ConversationTooltip,
    viewModel: ConversationViewModel
) {
    when (tooltip) {
        is ConversationTooltip.BuyersProfileFirstUsage -> {
            // The current state is read when the call is made, so the event carries the state as
            // it is when the tooltip appears.
            viewModel.tracker.trackBuyersProfileNewTooltipImpression(
                viewModel.currentState
            )
        }

        is ConversationTooltip.BuyersProfileFreeTrial -> {
            viewModel.tracker.trackBuyersProfileFreetrialTooltipImpression(
                viewModel.currentState
            )
        }
    }.exhaustive
}
