package com.belvibex.messaging.impl.profile.buyer.usecase

import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.participant.ParticipantUIData
import com.belvibex.messaging.profile.buyer.usecase.ShouldShowBuyerProfileToolbarFreeTrialLabelUseCase
import javax.inject.Inject

/**
 * The toolbar offers the free trial when the buyer has a profile whose details the viewer cannot
 * see yet (no activities without a benefit).
 */
class ShouldShowBuyerProfileToolbarFreeTrialLabelUseCaseImpl @Inject constructor() :
    ShouldShowBuyerProfileToolbarFreeTrialLabelUseCase {

    override fun invoke(conversation: Conversation): Boolean {
        val participant = conversation.participant
        val profile = participant.buyersProfile ?: return false
        return participant.type == ParticipantUIData.Type.BUYER && profile.activities == null
    }
}
