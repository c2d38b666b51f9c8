/*
 * Tests how a survey entry of a fetched conversation becomes a lead qualification message,
 * depending on the rating stored for that conversation. StoredLeads returns a fixed lead for any
 * id and accepts every save, so the two cases differ only in the stored answer.
 */
package com.belvibex.messaging.impl.message.mapper

import com.belvibex.graphql.GetConversationQuery
import com.belvibex.messaging.impl.message.usecase.FormatMessageDateUseCase
import com.belvibex.messaging.leadqualification.Lead
import com.belvibex.messaging.leadqualification.LeadQualification
import com.belvibex.messaging.leadqualification.repository.LeadQualificationRepository
import com.belvibex.messaging.message.LeadQualificationMessageUiData
import com.belvibex.messaging.utils.udf.AsyncValue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MessageLeadQualificationMapperTest {

    private class StoredLeads(val lead: Lead.Conversation?) : LeadQualificationRepository {
        override suspend fun getLeadForConversation(conversationId: String) = lead
        override suspend fun setLeadForConversation(lead: Lead.Conversation) = AsyncValue.Success(Unit)
    }

    /**
     * A conversation with every optional field null or empty; its id c1 matches the stored lead's
     * id in both cases.
     */
    private val conversation = GetConversationQuery.OnConversation(
        id = "c1", participant = null, contactReason = null, hasBlockedParticipant = false,
        isArchived = false, isFavorite = false, role = null, advert = null, entries = emptyList(),
    )
    /**
     * Only the posting time is set; the survey's type and options are null in both cases.
     */
    private val survey = GetConversationQuery.OnSurvey(type = null, options = null, postedAt = "2024-01-02T10:00:00+00:00")

    @Test
    fun `survey shows the stored answer and is hidden once closed`() = runBlocking {
        val warm = MessageLeadQualificationMapper(
            StoredLeads(Lead.Conversation("c1", LeadQualification.MAYBE_USEFUL)), FormatMessageDateUseCase()
        ).mapSurvey(conversation, survey) as LeadQualificationMessageUiData
        // A stored MAYBE_USEFUL answer appears on the message as its current rating.
        assertEquals(LeadQualification.MAYBE_USEFUL, warm.leadQualification)

        val closed = MessageLeadQualificationMapper(
            StoredLeads(Lead.Conversation("c1", LeadQualification.SURVEY_CLOSE_BUTTON)), FormatMessageDateUseCase()
        ).mapSurvey(conversation, survey)
        // A stored close-button answer makes mapSurvey return null, so the survey is not listed at
        // all.
        assertNull(closed)
    }
}
