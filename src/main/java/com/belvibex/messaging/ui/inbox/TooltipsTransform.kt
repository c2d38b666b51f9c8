package com.belvibex.messaging.ui.inbox

import com.belvibex.messaging.ui.inbox.onboarding.InboxOnboardingTooltip

/**
 * Replaces the tooltip list outright; an empty list clears every tooltip.
 */
internal class TooltipsTransform(
    private val tooltips: List<InboxOnboardingTooltip>
) : (InboxState) -> InboxState {
    override fun invoke(inboxState: InboxState): InboxState = inboxState.copy(tooltips = tooltips)
}
