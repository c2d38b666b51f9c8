/*
 * Exercises GetConversationUseCaseImpl loading a conversation by id or by advert, and
 * SendMessageUseCaseImpl sending a first message. Both are wired to a recording in-memory
 * repository. The contact-reason step uses the real selection use case over a one-reason list. The
 * lead-survey and date-header steps return their input unchanged, so each test sees only the
 * contact-reason effect. The send use case shares the same repository and
 * GetConversationUseCaseImpl, so a send is recorded and then reloaded through the same path.
 */
package com.belvibex.messaging.impl.conversation.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.contactreason.ContactReasonsRepository
import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.conversation.repository.ConversationsCriteria
import com.belvibex.messaging.conversation.repository.ConversationsRepository
import com.belvibex.messaging.conversation.usecase.AddLeadQualificationSurveyMessageUseCase
import com.belvibex.messaging.conversation.usecase.InsertMessageDateHeadersUseCase
import com.belvibex.messaging.conversation.usecase.SendMessageUseCase
import com.belvibex.messaging.experimentation.FeatureFlag
import com.belvibex.messaging.experimentation.MessagingExperimentation
import com.belvibex.messaging.experimentation.MessagingExperiments
import com.belvibex.messaging.experimentation.MessagingFeatureFlags
import com.belvibex.messaging.impl.contactreason.usecase.GetContactReasonsUseCaseImpl
import com.belvibex.messaging.impl.message.usecase.FormatMessageDateUseCase
import com.belvibex.messaging.marketdata.otomoto.OtomotoMessagingMarketData
import com.belvibex.messaging.message.MessageInput
import com.belvibex.messaging.message.MessageListItem
import com.belvibex.messaging.message.MessageUiData
import com.belvibex.messaging.message.OfferMessageUiData
import com.belvibex.messaging.message.OfferReplyMessageUiData
import com.belvibex.messaging.participant.ParticipantUIData
import com.belvibex.messaging.utils.udf.AsyncValue
import com.belvibex.messaging.utils.udf.FailureType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test


class GetConversationUseCaseImplTest {

    /**
     * The single reason every selection message is expected to offer.
     */
    private val reasons = listOf(ContactReasonUIData("make_offer", "Make an offer"))
    private val repository = FakeConversationsRepository()
    /**
     * Returns that same list for the filters and for any advert id, and never fails, so the
     * selection step has reasons to show in every test.
     */
    private val contactReasons = object : ContactReasonsRepository {
        override fun getContactReasonFilters() = reasons
        override suspend fun getContactReasons(id: String) = AsyncValue.Success(reasons)
    }
    private val useCase = GetConversationUseCaseImpl(
        repository,
        AddContactReasonSelectionMessageUseCaseImpl(
            GetContactReasonsUseCaseImpl(contactReasons),
            FormatMessageDateUseCase(),
            OtomotoMessagingMarketData("pl.otomoto.provider"),
        ),
        object : AddLeadQualificationSurveyMessageUseCase {
            // Returns the conversation as given, so no survey item is added to the messages.
            override suspend fun invoke(conversation: AsyncValue<Conversation>) = conversation
        },
        object : InsertMessageDateHeadersUseCase {
            // Identity, so the message list holds no date headers and the tests can count items
            // exactly.
            override fun invoke(messages: List<MessageListItem>) = messages
        },
        MessagingExperimentation(MessagingFeatureFlags(FeatureFlag("CARS-53056", false)), MessagingExperiments()),
    )

    @Test
    fun aNewChatFromAnAdAsksTheBuyerForAContactReason() = runBlocking {
        // With no conversation id but an advert id, the repository gives the new, empty
        // conversation, and the use case adds the reason selection as its only message.
        val result = useCase(conversationId = null, adId = "ad1") as AsyncValue.Success
        val selection = result.data.messages.single() as MessageListItem.ContactReasonSelection
        assertEquals(reasons, selection.contactReasonMessageUiData.contactReasons)
    }

    @Test
    fun anExistingChatLoadsByIdWithoutTheSelection() = runBlocking {
        // When both are given the id is used: the repository echoes c1 back, whereas a load by
        // advert would have given an empty id. An existing chat gets no selection, so the list
        // stays empty.
        val result = useCase(conversationId = "c1", adId = "ad1") as AsyncValue.Success
        assertEquals("c1", result.data.id)
        assertTrue(result.data.messages.isEmpty())
    }

    @Test
    fun failsWithNeitherIdNorAd() = runBlocking {
        // With neither identifier, the test expects a FeatureFailure rather than any repository
        // result.
        val result = useCase(conversationId = null, adId = null)
        assertTrue((result as AsyncValue.Failure).type is FailureType.FeatureFailure<*>)
    }

    @Test
    fun sendingAMessageReloadsTheConversationItStarted() = runBlocking {
        val message = MessageInput.First.Text(body = "Is it still available?")
        // The conversation passed in is new, with an empty id. The repository records the message
        // and answers new-id, which the send use case loads through useCase, so the response
        // carries a conversation with that id.
        val response = SendMessageUseCaseImpl(repository, useCase)(
            SendMessageUseCase.Args(conversation("", isNew = true), message, reasons.first()),
        ) as AsyncValue.Success
        assertEquals(listOf<MessageInput>(message), repository.sent)
        assertEquals("new-id", response.data.conversation.id)
    }
}


/**
 * The participant is the same for every call, so only the id, the participant type and the
 * new-conversation flag vary.
 */
fun conversation(id: String, type: ParticipantUIData.Type = ParticipantUIData.Type.SELLER, isNew: Boolean = false) =
    Conversation(
        id = id,
        participant = ParticipantUIData(id = "u1", numericId = "1", email = "seller@example.com", name = "Seller", type = type),
        isNewConversation = isNew,
    )

/**
 * Answers every load with a conversation of the asked id and records what was sent.
 */
open class FakeConversationsRepository : ConversationsRepository {
    // Appended in call order and never cleared, so it holds each message sent through this
    // instance.
    val sent = mutableListOf<MessageInput>()

    override suspend fun getConversation(id: String): AsyncValue<Conversation> = AsyncValue.Success(conversation(id))
    // A conversation started from any advert has an empty id and the new flag set, whatever adId
    // is passed.
    override suspend fun getNewConversationAndHandleFailures(adId: String): AsyncValue<Conversation> =
        AsyncValue.Success(conversation("", isNew = true))
    // A fresh MutableLiveData with no value on each call, so observers receive nothing.
    override fun getListingData(): LiveData<ConversationsRepository.Listing> = MutableLiveData()
    override suspend fun getConversations(criteria: ConversationsCriteria) = Unit
    override suspend fun refreshConversations(criteria: ConversationsCriteria) = Unit
    override suspend fun filterConversations(criteria: ConversationsCriteria) = Unit
    // Listing methods do nothing and the count is zero; the action methods below return true
    // without changing anything.
    override suspend fun getConversationsCount(criteria: ConversationsCriteria, limit: Int): AsyncValue<Int> = AsyncValue.Success(0)
    override suspend fun markConversationAsFavorite(conversationIds: List<String>) = true
    override suspend fun removeFavorite(conversationIds: List<String>) = true
    override suspend fun archiveConversation(conversationIds: List<String>) = true
    override suspend fun restoreConversation(conversationIds: List<String>) = true
    override suspend fun deleteConversation(conversationIds: List<String>) = true
    override suspend fun markConversationAsRead(conversationIds: List<String>) = true
    override suspend fun markConversationAsUnread(conversationIds: List<String>) = true
    override suspend fun conversationBlockUser(userId: String) = true
    override suspend fun conversationUnblockUser(userId: String) = true
    override suspend fun sendMessage(
        conversation: Conversation,
        message: MessageInput,
        contactReason: ContactReasonUIData?,
    ): AsyncValue<String> {
        sent += message
        // Every send answers the same id, so tests can assert it without reading the request.
        return AsyncValue.Success("new-id")
    }
    override suspend fun replyToOffer(
        conversation: Conversation,
        offer: OfferMessageUiData,
        response: OfferReplyMessageUiData.OfferReply,
        attachments: List<MessageUiData.Attachment>,
    ): AsyncValue<String> = AsyncValue.Success(conversation.id)
}
