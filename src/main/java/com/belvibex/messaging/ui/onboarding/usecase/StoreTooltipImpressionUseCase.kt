package com.belvibex.messaging.ui.onboarding.usecase

import com.belvibex.messaging.onboarding.MessagingOnboardingTooltip
import com.belvibex.messaging.onboarding.TooltipRepository
import javax.inject.Inject

/**
 * Remembers that the tooltip with this name was shown, so it is not shown again.
 */
class StoreTooltipImpressionUseCase @Inject constructor(
    private val tooltipRepository: TooltipRepository,
) {
    operator fun invoke(tooltip: String) =
        tooltipRepository.storeImpression(MessagingOnboardingTooltip(tooltip))
}
