package com.belvibex.messaging.ui.conversation.onboarding

import com.belvibex.messaging.onboarding.MessagingOnboardingTooltip

/**
 * The onboarding tooltips a conversation can show, each shown once.
 */
sealed class ConversationTooltip(val onboardingTooltip: MessagingOnboardingTooltip) {
    object BuyersProfileFirstUsage : ConversationTooltip(MessagingOnboardingTooltip("buyers_profile_first_usage"))
    object BuyersProfileFreeTrial : ConversationTooltip(MessagingOnboardingTooltip("buyers_profile_free_trial"))
}
