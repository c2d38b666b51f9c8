/*
 * For a loaded conversation, invoke hands it to addLeadQualificationSurveyMessage; failures and
 * other values come back unchanged. insertLeadQualificationMessage appends one survey item after
 * the given messages. The item carries the lead's current answer and the three fixed options.
 */
package com.belvibex.messaging.impl.conversation.usecase

import com.belvibex.domain.account.Session
import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.conversation.usecase.AddLeadQualificationSurveyMessageUseCase
import com.belvibex.messaging.impl.message.usecase.FormatMessageDateUseCase
import com.belvibex.messaging.leadqualification.Lead
import com.belvibex.messaging.leadqualification.LeadQualification
import com.belvibex.messaging.leadqualification.repository.LeadQualificationRepository
import com.belvibex.messaging.message.LeadQualificationMessageUiData
import com.belvibex.messaging.message.MessageListItem
import com.belvibex.messaging.message.date
import com.belvibex.messaging.utils.udf.AsyncValue
import java.util.Date
import javax.inject.Inject

class AddLeadQualificationSurveyMessageUseCaseImpl @Inject constructor(
    internal val leadQualificationRepository: LeadQualificationRepository,
    private val formatMessageDateUseCase: FormatMessageDateUseCase,
    internal val session: Session,
) : AddLeadQualificationSurveyMessageUseCase {

    override suspend fun invoke(conversation: AsyncValue<Conversation>): AsyncValue<Conversation> =
        if (conversation is AsyncValue.Success) {
            addLeadQualificationSurveyMessage(conversation.data, conversation)
        } else {
            conversation
        }

    /**
     * The survey follows the last message. A survey the dealer closed is not shown again.
     */
    internal fun insertLeadQualificationMessage(
        messages: List<MessageListItem>,
        lead: Lead.Conversation?,
    ): List<MessageListItem> {
        // No survey is added to an empty list, nor when the lead's qualification is
        // SURVEY_CLOSE_BUTTON. A null lead does not prevent the survey.
        if (messages.isEmpty() || lead?.qualification == LeadQualification.SURVEY_CLOSE_BUTTON) {
            return messages
        }
        // The survey takes the latest date among the items, so it is dated no earlier than any of
        // them.
        val date = messages.maxOfOrNull { it.date } ?: Date()
        // A new list is returned with the item at the end. leadQualification is null when the lead
        // or its qualification is null.
        return messages + MessageListItem.LeadQualification(
            LeadQualificationMessageUiData(
                date = date,
                displayDate = "",
                leadQualification = lead?.qualification,
                options = listOf(
                    LeadQualification.USEFUL,
                    LeadQualification.MAYBE_USEFUL,
                    LeadQualification.NOT_USEFUL,
                ),
            ),
        )
    }
}
