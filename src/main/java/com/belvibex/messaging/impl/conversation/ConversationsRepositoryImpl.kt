/*
 * Implements ConversationsRepository on top of DataSource. Most calls read the factory's current
 * DataSource on the main thread, or create one there, and then run the network work on the
 * injected IO dispatcher. Refresh and filter always create a fresh DataSource, which drops the
 * cursor and the loaded rows. getListingData follows whichever source the factory's LiveData
 * holds. Results come back from DataSource as AsyncValue or Boolean, and markConversationAsUnread
 * answers false without any request.
 */
package com.belvibex.messaging.impl.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import com.belvibex.graphql.type.ConversationAction
import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.conversation.repository.ConversationsCriteria
import com.belvibex.messaging.conversation.repository.ConversationsRepository
import com.belvibex.messaging.impl.conversation.mapper.ConversationMapper
import com.belvibex.messaging.impl.conversation.mapper.FirstMessageMapper
import com.belvibex.messaging.impl.utils.di.IoDispatcher
import com.belvibex.messaging.message.MessageInput
import com.belvibex.messaging.message.MessageUiData
import com.belvibex.messaging.message.OfferMessageUiData
import com.belvibex.messaging.message.OfferReplyMessageUiData
import com.belvibex.messaging.utils.udf.AsyncValue
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The list goes through the DataSource last published by the factory; refresh and filter start a
 * new one.
 */
class ConversationsRepositoryImpl @Inject constructor(
    private val dataSourceFactory: DataSourceFactory,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val conversationMapper: ConversationMapper,
    private val firstMessageMapper: FirstMessageMapper,
) : ConversationsRepository {

    // The factory publishes a new DataSource through LiveData, which takes values on the main thread only.
    private suspend fun currentSource(): DataSource =
        withContext(Dispatchers.Main.immediate) { dataSourceFactory.lv.value ?: dataSourceFactory.create() }

    override suspend fun getConversation(id: String): AsyncValue<Conversation> {
        // The source is taken before switching threads, so the LiveData read and any create()
        // happen on the main thread, and only the request runs on the IO dispatcher.
        val source = currentSource()
        return withContext(dispatcher) { source.getConversation(id) }
    }

    /**
     * Failures come back as AsyncValue.Failure from DataSource.getNewConversation rather than as
     * thrown exceptions. This includes an IllegalStateException from the mapper.
     */
    override suspend fun getNewConversationAndHandleFailures(adId: String): AsyncValue<Conversation> {
        val source = currentSource()
        return withContext(dispatcher) { source.getNewConversation(adId) }
    }

    /**
     * switchMap stops observing the previous source's listing and observes the new one each time
     * the factory's LiveData changes, so observers need not resubscribe after a refresh.
     */
    override fun getListingData(): LiveData<ConversationsRepository.Listing> =
        dataSourceFactory.lv.switchMap { it.listing }

    override suspend fun getConversations(criteria: ConversationsCriteria) {
        // Continues the paging of the current source; DataSource starts again from the first page
        // when the criteria differ from its last ones.
        val source = currentSource()
        withContext(dispatcher) { source.loadNextPage(criteria) }
    }

    override suspend fun refreshConversations(criteria: ConversationsCriteria) {
        // A new source has no cursor and no loaded rows, so this always fetches the first page for
        // the criteria.
        val source = withContext(Dispatchers.Main.immediate) { dataSourceFactory.create() }
        withContext(dispatcher) { source.loadNextPage(criteria) }
    }

    override suspend fun filterConversations(criteria: ConversationsCriteria) {
        // Filtering is a refresh with the new criteria. DataSource applies the favourite, unread
        // and contact-reason filters after each page arrives.
        refreshConversations(criteria)
    }

    override suspend fun getConversationsCount(criteria: ConversationsCriteria, limit: Int): AsyncValue<Int> {
        val source = currentSource()
        return withContext(dispatcher) { source.count(criteria, limit) }
    }

    /**
     * Shared by the six list actions. It is true only for a successful mutation without errors, as
     * decided in DataSource.runAction.
     */
    private suspend fun action(action: ConversationAction, ids: List<String>): Boolean {
        val source = currentSource()
        return withContext(dispatcher) { source.runAction(action, ids) }
    }

    override suspend fun markConversationAsFavorite(conversationIds: List<String>) =
        action(ConversationAction.MARK_AS_FAVORITE, conversationIds)

    override suspend fun removeFavorite(conversationIds: List<String>) =
        action(ConversationAction.REMOVE_FROM_FAVORITES, conversationIds)

    override suspend fun archiveConversation(conversationIds: List<String>) =
        action(ConversationAction.ARCHIVE, conversationIds)

    override suspend fun restoreConversation(conversationIds: List<String>) =
        action(ConversationAction.RESTORE, conversationIds)

    override suspend fun deleteConversation(conversationIds: List<String>) =
        action(ConversationAction.DELETE, conversationIds)

    override suspend fun markConversationAsRead(conversationIds: List<String>) =
        action(ConversationAction.MARK_READ, conversationIds)

    // The schema's conversation actions have no "mark unread": it reports failure.
    override suspend fun markConversationAsUnread(conversationIds: List<String>) = false

    /**
     * Blocking works by user id, not conversation id. It is true when the server returned a block
     * payload.
     */
    override suspend fun conversationBlockUser(userId: String): Boolean {
        val source = currentSource()
        return withContext(dispatcher) { source.setUserBlocked(userId, blocked = true) }
    }

    override suspend fun conversationUnblockUser(userId: String): Boolean {
        val source = currentSource()
        return withContext(dispatcher) { source.setUserBlocked(userId, blocked = false) }
    }

    override suspend fun sendMessage(
        conversation: Conversation,
        message: MessageInput,
        contactReason: ContactReasonUIData?,
    ): AsyncValue<String> {
        val source = currentSource()
        return withContext(dispatcher) { source.sendMessage(conversation, message, contactReason) }
    }

    override suspend fun replyToOffer(
        conversation: Conversation,
        offer: OfferMessageUiData,
        response: OfferReplyMessageUiData.OfferReply,
        attachments: List<MessageUiData.Attachment>,
    ): AsyncValue<String> {
        val source = currentSource()
        // DataSource.replyToOffer turns the reply into the schema's decision and counter offer.
        return withContext(dispatcher) { source.replyToOffer(conversation, offer, response) }
    }
}
