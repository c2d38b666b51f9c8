package com.belvibex.messaging.onboarding

/**
 * Remembers, per signed-in user, which onboarding tooltips were already shown.
 */
interface TooltipRepository {

    fun wasShown(tooltip: MessagingOnboardingTooltip): Boolean

    fun storeImpression(tooltip: MessagingOnboardingTooltip)
}
