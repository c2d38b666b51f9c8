package com.belvibex.messaging.ui.conversation.onboarding.usecase

import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.onboarding.TooltipRepository
import com.belvibex.messaging.participant.ParticipantUIData
import com.belvibex.messaging.profile.buyer.usecase.ShouldShowBuyerProfileToolbarFreeTrialLabelUseCase
import com.belvibex.messaging.ui.conversation.onboarding.ConversationTooltip
import javax.inject.Inject

/**
 * A seller talking to a buyer gets the buyer-profile tooltip once: the free-trial one while the
 * free trial label shows, otherwise the first-usage one.
 */
class ShouldShowBuyerProfileTooltipUseCase @Inject constructor(
    private val tooltipRepository: TooltipRepository,
    private val shouldShowFreeTrialLabel: ShouldShowBuyerProfileToolbarFreeTrialLabelUseCase,
) {
    suspend operator fun invoke(conversation: Conversation): ConversationTooltip? {
        if (conversation.participant.type != ParticipantUIData.Type.BUYER) return null
        val tooltip = if (shouldShowFreeTrialLabel(conversation)) {
            ConversationTooltip.BuyersProfileFreeTrial
        } else {
            ConversationTooltip.BuyersProfileFirstUsage
        }
        return tooltip.takeUnless { tooltipRepository.wasShown(it.onboardingTooltip) }
    }
}
