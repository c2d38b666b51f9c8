/*
 * Checks three things. A dealer's lead rating for a conversation is stored and read back per
 * signed-in user. Nothing is stored without a user. The survey use case appends the survey after a
 * dealer's chat with a buyer. The DAO is a list in memory, and each Session is built over storage
 * that returns a fixed user and is initialised before use. The null-user case shows the repository
 * depends on that user.
 */
package com.belvibex.messaging.impl.leadqualification.repository

import com.belvibex.domain.account.Session
import com.belvibex.domain.account.User
import com.belvibex.domain.auth.Email
import com.belvibex.infrastructure.db.messaging.leadqualification.LeadQualificationDao
import com.belvibex.infrastructure.db.messaging.leadqualification.LeadQualificationDbEntry
import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.impl.conversation.usecase.AddLeadQualificationSurveyMessageUseCaseImpl
import com.belvibex.messaging.impl.leadqualification.mapper.LeadQualificationMapper
import com.belvibex.messaging.impl.message.usecase.FormatMessageDateUseCase
import com.belvibex.messaging.leadqualification.Lead
import com.belvibex.messaging.leadqualification.LeadQualification
import com.belvibex.messaging.message.MessageListItem
import com.belvibex.messaging.message.TextMessageUiData
import com.belvibex.messaging.participant.ParticipantUIData
import com.belvibex.messaging.utils.udf.AsyncValue
import com.belvibex.messaging.utils.udf.FailureType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class LeadQualificationRepositoryImplTest {

    private val dao = object : LeadQualificationDao {
        // Rows are only appended; get() takes the last match, so a later insert for the same
        // conversation and user wins over earlier ones.
        val rows = mutableListOf<LeadQualificationDbEntry>()
        override fun get(conversationId: String, userId: String) =
            rows.lastOrNull { it.conversationId == conversationId && it.userId == userId }
        override fun insert(entry: LeadQualificationDbEntry) {
            rows += entry
        }
    }

    /**
     * init() runs at once so the session has loaded the user from fetch() before the repository
     * reads it; passing null gives a session with no user.
     */
    private fun session(user: User?) = Session(object : Session.SessionStorage {
        override suspend fun delete(user: User) = Unit
        override suspend fun fetch() = user
        override suspend fun save(user: User) = Unit
    }).apply { runBlocking { init() } }

    private val dealer = User("7", "uuid-7", Email.create("dealer@example.com"), "Dealer", User.UserType.PROFESSIONAL)

    /**
     * Dispatchers.Unconfined starts the repository's work in the calling coroutine, so runBlocking
     * sees results without a thread switch.
     */
    private fun repository(user: User?) =
        LeadQualificationRepositoryImpl(dao, LeadQualificationMapper(), Dispatchers.Unconfined, session(user))

    @Test
    fun aDealersQualificationIsKeptForTheConversation() = runBlocking {
        val repository = repository(dealer)
        repository.setLeadForConversation(Lead.Conversation("c1", LeadQualification.MAYBE_USEFUL))
        // The value read back equals the one stored, so the mapper round-trips MAYBE_USEFUL
        // between the entity and the database row.
        assertEquals(Lead.Conversation("c1", LeadQualification.MAYBE_USEFUL), repository.getLeadForConversation("c1"))
    }

    @Test
    fun nothingIsStoredWithoutASignedInUser() = runBlocking {
        val result = repository(null).setLeadForConversation(Lead.Conversation("c1", LeadQualification.USEFUL))
        // With no user in the session, the test expects GenericFailure as the result rather than a
        // thrown exception.
        assertEquals(AsyncValue.Failure(FailureType.GenericFailure), result)
    }

    @Test
    fun aDealerTalkingToABuyerGetsTheSurveyAfterTheMessages() = runBlocking {
        // The time and date here are arbitrary; only the order of items is checked.
        val text = MessageListItem.Text(TextMessageUiData("m1", Date(), "10:00", senderId = "b1", text = "Hello"))
        val conversation = Conversation(
            id = "c1",
            participant = ParticipantUIData("b1", "1", "buyer@example.com", "Buyer", type = ParticipantUIData.Type.BUYER),
            messages = listOf(text),
        )
        // The dealer is the session's user and the participant is a buyer. Nothing is stored for
        // c1 in this test instance's list, so the survey item is expected to carry a null rating.
        val useCase = AddLeadQualificationSurveyMessageUseCaseImpl(repository(dealer), FormatMessageDateUseCase(), session(dealer))
        val messages = (useCase(AsyncValue.Success(conversation)) as AsyncValue.Success).data.messages
        // The original text keeps first place and the survey is appended last.
        assertEquals(text, messages.first())
        assertEquals(null, (messages.last() as MessageListItem.LeadQualification).message.leadQualification)
    }
}
