/*
 * Reports a Next tap on an onboarding tooltip by wrapping that tooltip in
 * InboxIntent.OnboardingTooltipNextClicked for onUserIntent.
 */
package com.belvibex.messaging.ui.inbox.views

import com.belvibex.messaging.ui.inbox.InboxIntent
import com.belvibex.messaging.ui.inbox.onboarding.InboxOnboardingTooltip

internal class OnboardingTooltipNextHandler(
    private val onUserIntent: (InboxIntent) -> Unit,
) : (InboxOnboardingTooltip) -> Unit {

    override fun invoke(tooltip: InboxOnboardingTooltip) {
        onUserIntent(InboxIntent.OnboardingTooltipNextClicked(tooltip))
    }
}
