/*
 * Tells from a conversation whether the buyer profile toolbar shows the free-trial label.
 */
package com.belvibex.messaging.profile.buyer.usecase

import com.belvibex.messaging.conversation.Conversation

interface ShouldShowBuyerProfileToolbarFreeTrialLabelUseCase {
    operator fun invoke(conversation: Conversation): Boolean
}
