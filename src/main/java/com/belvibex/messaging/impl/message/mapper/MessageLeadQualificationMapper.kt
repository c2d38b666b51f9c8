/*
 * Builds the lead-qualification message for a survey in a fetched conversation. The stored
 * qualification comes from LeadQualificationRepository, and the survey's posting time is parsed
 * and formatted with FormatMessageDateUseCase.
 */
package com.belvibex.messaging.impl.message.mapper

import com.belvibex.graphql.GetConversationQuery
import com.belvibex.messaging.impl.message.usecase.FormatMessageDateUseCase
import com.belvibex.messaging.leadqualification.LeadQualification
import com.belvibex.messaging.leadqualification.repository.LeadQualificationRepository
import com.belvibex.messaging.message.LeadQualificationMessageUiData
import com.belvibex.messaging.message.MessageUiData
import java.util.Date
import javax.inject.Inject

/**
 * Maps a survey entry of the conversation to the lead-qualification message, with the answer the
 * dealer stored for this conversation. A survey the dealer closed is not shown again.
 */
class MessageLeadQualificationMapper @Inject constructor(
    private val leadQualificationRepository: LeadQualificationRepository,
    private val formatMessageDateUseCase: FormatMessageDateUseCase,
) {

    suspend fun mapSurvey(
        conversation: GetConversationQuery.OnConversation,
        survey: GetConversationQuery.OnSurvey,
    ): MessageUiData? {
        // The lookup uses the conversation id, so one stored answer applies to every survey in
        // that conversation.
        val lead = leadQualificationRepository.getLeadForConversation(conversation.id)
        if (lead?.qualification == LeadQualification.SURVEY_CLOSE_BUTTON) return null
        // Options whose raw value names no LeadQualification constant are dropped, and a null
        // option list gives no options.
        val options = survey.options.orEmpty().mapNotNull { option ->
            LeadQualification.values().firstOrNull { it.name == option.rawValue }
        }
        // If postedAt cannot be parsed, date falls back to the current time and displayDate to an
        // empty string. With no stored lead, leadQualification stays null, so the survey shows
        // with no answer chosen.
        return LeadQualificationMessageUiData(
            date = formatMessageDateUseCase.fromRemote(survey.postedAt.orEmpty()) ?: Date(),
            displayDate = formatMessageDateUseCase.toDisplay(survey.postedAt.orEmpty()).orEmpty(),
            leadQualification = lead?.qualification,
            options = options,
        )
    }
}
