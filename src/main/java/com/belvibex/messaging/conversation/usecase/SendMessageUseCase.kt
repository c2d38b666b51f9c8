/*
 * Contract for sending a message into a conversation; callers invoke it as a suspending function
 * and get the result conversation wrapped in AsyncValue.
 */
package com.belvibex.messaging.conversation.usecase

import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.message.MessageInput
import com.belvibex.messaging.utils.udf.AsyncValue

interface SendMessageUseCase {

    suspend operator fun invoke(args: Args): AsyncValue<SendMessageResponse>

    /**
     * The contact reason is optional and may be passed as null.
     */
    data class Args(
        val conversation: Conversation,
        val message: MessageInput,
        val contactReason: ContactReasonUIData?,
    )

    data class SendMessageResponse(
        val conversation: Conversation,
    )
}
