/*
 * For a loaded conversation that does not exist yet, invoke hands it to
 * addContactReasonSelectionMessage together with the advert id. Every other value, including
 * failures, comes back as given. buildContactReasonsMessage makes an enabled selection item that
 * offers the given reasons and preselects the conversation's contact reason.
 */
package com.belvibex.messaging.impl.conversation.usecase

import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.conversation.usecase.AddContactReasonSelectionMessageUseCase
import com.belvibex.messaging.impl.contactreason.usecase.GetContactReasonsUseCaseImpl
import com.belvibex.messaging.impl.message.usecase.FormatMessageDateUseCase
import com.belvibex.messaging.marketdata.MessagingMarketData
import com.belvibex.messaging.message.ContactReasonMessageUiData
import com.belvibex.messaging.message.MessageListItem
import com.belvibex.messaging.utils.udf.AsyncValue
import java.util.Date
import javax.inject.Inject

class AddContactReasonSelectionMessageUseCaseImpl @Inject constructor(
    internal val contactReasonUseCase: GetContactReasonsUseCaseImpl,
    private val formatMessageDateUseCase: FormatMessageDateUseCase,
    private val messagingMarketData: MessagingMarketData,
) : AddContactReasonSelectionMessageUseCase {

    /**
     * Only a conversation that does not exist yet asks for a contact reason.
     */
    override suspend fun invoke(conversation: AsyncValue<Conversation>, adId: String): AsyncValue<Conversation> =
        if (conversation is AsyncValue.Success && conversation.data.isNewConversation) {
            // Both the unwrapped conversation and its original Success wrapper are passed on.
            addContactReasonSelectionMessage(conversation.data, conversation, adId)
        } else {
            conversation
        }

    /**
     * The item is dated at the moment it is built and has an empty displayDate; isEnabled is
     * always true here.
     */
    internal fun buildContactReasonsMessage(
        conversation: Conversation,
        contactReasons: List<ContactReasonUIData>,
    ): MessageListItem.ContactReasonSelection =
        MessageListItem.ContactReasonSelection(
            ContactReasonMessageUiData(
                date = Date(),
                displayDate = "",
                contactReasons = contactReasons,
                selectedContactReason = conversation.contactReason,
                isEnabled = true,
            ),
        )
}
