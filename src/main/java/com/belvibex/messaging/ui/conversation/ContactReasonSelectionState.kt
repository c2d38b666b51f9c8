/*
 * Writes a replacement contact-reason selection item into the conversation's message list and
 * stores the chosen reason. It is applied to a ConversationState and returns a new copy of it.
 */
package com.belvibex.messaging.ui.conversation

import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.message.MessageListItem
import com.belvibex.messaging.utils.udf.AsyncValue

internal class ContactReasonSelectionState(
    private val conversation: Conversation,
    private val selectedContactReason: ContactReasonUIData,
    private val index: Int,
    private val newValue: MessageListItem.ContactReasonSelection
) : (ConversationState) -> ConversationState {

    override fun invoke(it: ConversationState): ConversationState {
        // The messages are copied before set, so the constructor's conversation is left unchanged.
        // The index must be inside the list: with 3 messages, index 2 replaces the last one and
        // index 3 throws IndexOutOfBoundsException.
        val updatedConversation = conversation.copy(
            messages = conversation.messages.toMutableList().apply { set(index, newValue) },
        )

        // The result is built from the constructor's conversation, not from it.conversation. So it
        // becomes Success whatever the previous async state was.
        return it.copy(
            conversation = AsyncValue.Success(updatedConversation),
            selectedContactReason = selectedContactReason
        )
    }
}
