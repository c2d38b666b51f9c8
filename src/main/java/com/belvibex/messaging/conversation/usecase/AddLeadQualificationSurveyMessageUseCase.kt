/*
 * Declares a suspending step that takes a conversation result and returns a possibly updated one.
 */
package com.belvibex.messaging.conversation.usecase

import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.utils.udf.AsyncValue

interface AddLeadQualificationSurveyMessageUseCase {
    suspend operator fun invoke(conversation: AsyncValue<Conversation>): AsyncValue<Conversation>
}
