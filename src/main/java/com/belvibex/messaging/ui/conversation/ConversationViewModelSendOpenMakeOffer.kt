/*
 * Asks the UI, through a one-off effect, to open the make-offer screen for the advert, addressed
 * to the conversation's participant with the given offer data.
 */
package com.belvibex.messaging.ui.conversation

import com.belvibex.messaging.ad.AdvertUIData
import com.belvibex.messaging.conversation.Conversation

internal suspend fun ConversationViewModel.sendOpenMakeOffer(
    advertUIData: AdvertUIData,
    conversation: Conversation,
    offerData: Map<String, String>
) {
    sendEffect(
        ConversationEffects.OpenMakeOffer(
            advertUIData = advertUIData,
            recipient = conversation.participant,
            offerData = offerData
        )
    )
}
