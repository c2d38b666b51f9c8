/*
 * Stores a conversation's lead qualification and reports the outcome as an AsyncValue of Unit.
 */
package com.belvibex.messaging.leadqualification.usecase

import com.belvibex.messaging.leadqualification.Lead
import com.belvibex.messaging.utils.udf.AsyncValue

interface SetLeadQualificationForConversationUseCase {
    suspend operator fun invoke(lead: Lead.Conversation): AsyncValue<Unit>
}
