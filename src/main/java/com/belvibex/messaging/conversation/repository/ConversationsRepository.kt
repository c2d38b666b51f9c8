/*
 * Contract for messaging conversations covering single and new conversations, a paged list
 * published through LiveData, counts, bulk state changes, blocking, sending and offer replies.
 * getConversations, refreshConversations and filterConversations return nothing, so their results
 * reach callers only through getListingData. Bulk actions take lists of conversation ids and
 * report success as a Boolean, while loads and sends wrap their result in AsyncValue.
 */
package com.belvibex.messaging.conversation.repository

import androidx.lifecycle.LiveData
import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.conversation.NetworkState
import com.belvibex.messaging.message.MessageInput
import com.belvibex.messaging.message.MessageUiData
import com.belvibex.messaging.message.OfferMessageUiData
import com.belvibex.messaging.message.OfferReplyMessageUiData
import com.belvibex.messaging.utils.udf.AsyncValue

interface ConversationsRepository {

    suspend fun getConversation(id: String): AsyncValue<Conversation>

    /**
     * Takes an advert id, not a conversation id.
     */
    suspend fun getNewConversationAndHandleFailures(adId: String): AsyncValue<Conversation>

    /**
     * The paged conversation list of the last criteria passed to getConversations,
     * refreshConversations or filterConversations, with the state of its loading.
     */
    fun getListingData(): LiveData<Listing>

    suspend fun getConversations(criteria: ConversationsCriteria)

    suspend fun refreshConversations(criteria: ConversationsCriteria)

    suspend fun filterConversations(criteria: ConversationsCriteria)

    suspend fun getConversationsCount(criteria: ConversationsCriteria, limit: Int): AsyncValue<Int>

    suspend fun markConversationAsFavorite(conversationIds: List<String>): Boolean

    suspend fun removeFavorite(conversationIds: List<String>): Boolean

    suspend fun archiveConversation(conversationIds: List<String>): Boolean

    suspend fun restoreConversation(conversationIds: List<String>): Boolean

    suspend fun deleteConversation(conversationIds: List<String>): Boolean

    suspend fun markConversationAsRead(conversationIds: List<String>): Boolean

    suspend fun markConversationAsUnread(conversationIds: List<String>): Boolean

    /**
     * Blocking and unblocking take a user id, not a conversation id.
     */
    suspend fun conversationBlockUser(userId: String): Boolean

    suspend fun conversationUnblockUser(userId: String): Boolean

    /**
     * Sends the message (the first one starts the conversation) and returns the conversation id.
     */
    suspend fun sendMessage(
        conversation: Conversation,
        message: MessageInput,
        contactReason: ContactReasonUIData?,
    ): AsyncValue<String>

    /**
     * Answers the offer and returns the conversation id.
     */
    suspend fun replyToOffer(
        conversation: Conversation,
        offer: OfferMessageUiData,
        response: OfferReplyMessageUiData.OfferReply,
        attachments: List<MessageUiData.Attachment>,
    ): AsyncValue<String>

    /**
     * Pairs the current list, which may be null, with its network state.
     */
    data class Listing(
        val data: List<Conversation>?,
        val networkState: NetworkState,
    )
}
