/*
 * Stores a conversation's lead qualification by handing it to LeadQualificationRepository and
 * returning that repository's result as it is.
 */
package com.belvibex.messaging.impl.leadqualification.usecase

import com.belvibex.messaging.leadqualification.Lead
import com.belvibex.messaging.leadqualification.repository.LeadQualificationRepository
import com.belvibex.messaging.leadqualification.usecase.SetLeadQualificationForConversationUseCase
import com.belvibex.messaging.utils.udf.AsyncValue
import javax.inject.Inject

class SetLeadQualificationForConversationUseCaseImpl @Inject constructor(
    private val leadQualificationRepository: LeadQualificationRepository,
) : SetLeadQualificationForConversationUseCase {

    /**
     * Nothing is checked or changed here; the call suspends for as long as the repository's write
     * takes.
     */
    override suspend fun invoke(lead: Lead.Conversation): AsyncValue<Unit> =
        leadQualificationRepository.setLeadForConversation(lead)
}
