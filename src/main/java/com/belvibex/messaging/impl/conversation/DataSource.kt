/*
 * Runs the conversation GraphQL calls and keeps the paging state of the conversation list.
 * loadNextPage builds up loaded from cursor and hasNext, resets them when the criteria change, and
 * posts each state to listing. count pages through the same query without touching that state.
 * Both filter each page locally with matches. Exceptions from Apollo calls are caught and reported
 * as AsyncValue failures or false.
 */
package com.belvibex.messaging.impl.conversation

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.belvibex.domain.Result
import com.belvibex.domain.account.Session
import com.belvibex.domain.exceptions.DomainException
import com.belvibex.graphql.ConversationActionMutation
import com.belvibex.graphql.ConversationBlockParticipantMutation
import com.belvibex.graphql.ConversationUnblockParticipantMutation
import com.belvibex.graphql.ConversationReplyToMessageMutation
import com.belvibex.graphql.ConversationSendMessageMutation
import com.belvibex.graphql.GetAdvertForNewConversationQuery
import com.belvibex.graphql.GetConversationQuery
import com.belvibex.graphql.GetConversationsQuery
import com.belvibex.graphql.SendFirstMessageMutation
import com.belvibex.graphql.type.ConversationAction
import com.belvibex.graphql.type.ConversationOfferReply
import com.belvibex.graphql.type.ConversationReplyToMessageInput
import com.belvibex.graphql.type.ConversationRole
import com.belvibex.graphql.type.ConversationSendMessageInput
import com.belvibex.graphql.type.InboxConversationActionInput
import com.belvibex.infrastructure.net.InfraException
import com.belvibex.infrastructure.runMutation
import com.belvibex.infrastructure.runQuery
import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.conversation.NetworkState
import com.belvibex.messaging.conversation.repository.ConversationsCriteria
import com.belvibex.messaging.conversation.repository.ConversationsRepository
import com.belvibex.messaging.impl.contactreason.ContactReasonsMapper
import com.belvibex.messaging.impl.conversation.mapper.ConversationMapper
import com.belvibex.messaging.impl.conversation.mapper.FirstMessageMapper
import com.belvibex.messaging.impl.message.mapper.MessageOfferReplyMapper
import com.belvibex.messaging.impl.message.usecase.FormatMessageDateUseCase
import com.belvibex.messaging.message.MessageInput
import com.belvibex.messaging.message.OfferMessageUiData
import com.belvibex.messaging.message.OfferReplyMessageUiData
import com.belvibex.messaging.participant.Role
import com.belvibex.messaging.utils.udf.AsyncValue
import com.belvibex.messaging.utils.udf.FailureType

/**
 * Loads the legacy conversation list page by page for one criteria and publishes it in listing;
 * it also runs the single-conversation queries and the conversation actions.
 */
class DataSource(
    private val apolloClient: ApolloClient,
    private val session: Session,
    private val mapper: ConversationMapper,
    private val firstMessageMapper: FirstMessageMapper,
    private val contactReasonsMapper: ContactReasonsMapper,
    private val messageOfferReplyMapper: MessageOfferReplyMapper,
    private val formatMessageDateUseCase: FormatMessageDateUseCase,
) {
    /**
     * Starts with a null list and Idle. postValue lets a background thread publish; if several
     * posts land before the main thread runs, observers see only the last one.
     */
    val listing = MutableLiveData(ConversationsRepository.Listing(null, NetworkState.Idle))

    /**
     * Holds the criteria of the rows in loaded. It is null until the first call, so that call
     * always resets the state.
     */
    private var criteria: ConversationsCriteria? = null
    /**
     * Holds the mapped rows of every page so far. Each page builds a new list, so lists already
     * posted are not changed later.
     */
    private var loaded: List<Conversation> = emptyList()
    /**
     * Holds the cursor of the last edge received; null means the next request fetches the first
     * page.
     */
    private var cursor: String? = null
    /**
     * Turns false once the server reports no further page or returns an empty one; loadNextPage
     * then does nothing.
     */
    private var hasNext = true

    /**
     * Loads the next page of criteria; other criteria than the last start again from the first page.
     */
    suspend fun loadNextPage(criteria: ConversationsCriteria) {
        // Criteria are compared with equals, and any change drops the loaded rows.
        if (criteria != this.criteria) {
            this.criteria = criteria
            loaded = emptyList()
            cursor = null
            hasNext = true
        }
        // After the last page, neither a request nor a new listing is made.
        if (!hasNext) return
        // isFirstLoad is true while cursor is null, that is, on the first page after a reset. Rows
        // loaded so far stay visible during loading.
        listing.postValue(ConversationsRepository.Listing(loaded, NetworkState.Loading(isFirstLoad = cursor == null)))
        // Only page size, cursor and role go to the server; the other filters are applied
        // afterwards. For example, a page of 20 edges with 5 matches adds just 5 rows.
        val query = GetConversationsQuery(
            first = Optional.present(criteria.pageSize),
            after = Optional.presentIfNotNull(cursor),
            role = Optional.presentIfNotNull(toRemoteRole(criteria.role)),
        )
        // On error, loaded, cursor and hasNext stay as they were, so the next call asks for the
        // same page again.
        when (val result = apolloClient.runQueryCatching(query)) {
            is Result.Error -> listing.postValue(ConversationsRepository.Listing(loaded, NetworkState.Failed(result.exception)))
            is Result.Success -> {
                val viewer = result.data.viewer
                // equals on a nullable String is false when the status is null, so a missing
                // status counts as not suspended. The match ignores case.
                if (viewer?.user?.accountStatus.equals(ACCOUNT_SUSPENDED, ignoreCase = true)) {
                    // The page is dropped and the paging state stays unchanged, so a later call
                    // repeats this request.
                    val suspended = InfraException(exceptionCause = DomainException.UserSuspended)
                    listing.postValue(ConversationsRepository.Listing(loaded, NetworkState.Failed(suspended)))
                    return
                }
                val connection = viewer?.inbox?.conversations
                // Null edges are dropped before filtering and before the cursor is taken.
                val edges = connection?.edges.orEmpty().filterNotNull()
                // A row is kept only if its node passes matches and has a last message;
                // criteria.isArchived goes to the mapper.
                loaded = loaded + edges
                    .filter { edge -> edge.node?.let { matches(criteria, it) } == true && edge.node?.lastMessage != null }
                    .map { mapper.toConversation(it, criteria.isArchived) }
                // The cursor moves to the last edge of the unfiltered page, so rows that were
                // filtered out are not fetched again. A last edge without a cursor keeps the
                // previous cursor.
                cursor = edges.lastOrNull()?.cursor ?: cursor
                // An empty page ends paging even when the server still reports a next page.
                hasNext = connection?.pageInfo?.hasNextPage == true && edges.isNotEmpty()
                listing.postValue(ConversationsRepository.Listing(loaded, NetworkState.Loaded))
            }
        }
    }

    /**
     * The favourite, unread and contact-reason filters are applied to the returned rows.
     */
    private fun matches(criteria: ConversationsCriteria, node: GetConversationsQuery.Node): Boolean {
        // A null filter is not applied, and a null flag on the node counts as false. So with
        // isFavorite = false, a node whose isFavorite is null passes.
        if (criteria.isFavorite != null && (node.isFavorite == true) != criteria.isFavorite) return false
        if (criteria.isUnread != null && (node.hasUnreadMessage == true) != criteria.isUnread) return false
        // When no reasons are selected, every node passes the reason filter.
        if (criteria.contactReasons.isEmpty()) return true
        // When reasons are selected, a node whose reason is missing or unknown to
        // ContactReasonsMapper is rejected.
        val reason = contactReasonsMapper.toContactReasonUI(node.contactReason) ?: return false
        // Reasons are matched by id, which is the schema raw value.
        return criteria.contactReasons.any { it.id == reason.id }
    }

    /**
     * Counts the conversations of criteria page by page, stopping once more than limit are found.
     */
    suspend fun count(criteria: ConversationsCriteria, limit: Int): AsyncValue<Int> {
        var count = 0
        var after: String? = null
        while (true) {
            // limit also serves as the page size.
            val query = GetConversationsQuery(
                first = Optional.present(limit),
                after = Optional.presentIfNotNull(after),
                role = Optional.presentIfNotNull(toRemoteRole(criteria.role)),
            )
            val result = apolloClient.runQueryCatching(query)
            // A failed page fails the whole count, and the partial sum is discarded.
            if (result is Result.Error) return AsyncValue.Failure(FailureType.NetworkFailure(result.exception))
            val connection = (result as Result.Success).data.viewer?.inbox?.conversations
            val nodes = connection?.edges.orEmpty().mapNotNull { it?.node }
            // The same local filters as the list are applied, and null nodes are skipped.
            count += nodes.count { matches(criteria, it) }
            after = connection?.edges?.lastOrNull()?.cursor
            // Stops as soon as count exceeds limit, so the result can pass it: with limit 10,
            // pages with 10 and then 3 matches return 13. It also stops when there is no next page
            // or no cursor to continue from.
            if (count > limit || connection?.pageInfo?.hasNextPage != true || after == null) break
        }
        return AsyncValue.Success(count)
    }

    suspend fun getConversation(id: String): AsyncValue<Conversation> =
        when (val result = apolloClient.runQueryCatching(GetConversationQuery(id))) {
            is Result.Error -> AsyncValue.Failure(FailureType.NetworkFailure(result.exception))
            is Result.Success -> {
                val viewer = result.data.viewer
                val detail = viewer?.inbox?.conversationDetail
                val conversation = detail?.onConversation
                when {
                    // viewer is non-null here because the conversation was reached through it; its
                    // benefits go to the mapper.
                    conversation != null ->
                        AsyncValue.Success(mapper.toConversation(conversation, viewer.benefits))
                    // A ConversationError member of the detail union passes its code on as
                    // FeatureFailure. A missing detail or any other member gives GenericFailure.
                    detail?.onConversationError != null ->
                        AsyncValue.Failure(FailureType.FeatureFailure(detail.onConversationError.code))
                    else -> AsyncValue.Failure(FailureType.GenericFailure)
                }
            }
        }

    /**
     * Builds an unsaved conversation from the advert returned by GetAdvertForNewConversationQuery.
     */
    suspend fun getNewConversation(adId: String): AsyncValue<Conversation> =
        when (val result = apolloClient.runQueryCatching(GetAdvertForNewConversationQuery(adId))) {
            is Result.Error -> AsyncValue.Failure(FailureType.NetworkFailure(result.exception))
            is Result.Success -> {
                val advert = result.data.advert?.onAdvert
                // A missing advert, or a result that is not an Advert, gives GenericFailure.
                if (advert == null) {
                    AsyncValue.Failure(FailureType.GenericFailure)
                } else {
                    // An IllegalStateException from the mapper becomes ServerFailure with its
                    // message, or with empty text when it has none.
                    try {
                        AsyncValue.Success(mapper.toConversation(advert))
                    } catch (e: IllegalStateException) {
                        AsyncValue.Failure(FailureType.ServerFailure(e.message.orEmpty(), e))
                    }
                }
            }
        }

    /**
     * True when the server ran the action for every id without errors.
     */
    suspend fun runAction(action: ConversationAction, ids: List<String>): Boolean {
        val mutation = ConversationActionMutation(InboxConversationActionInput(action = action, ids = ids))
        // Exceptions become Result.Error, so the method answers false instead of throwing.
        val result = try {
            apolloClient.runMutation(mutation)
        } catch (e: Exception) {
            Result.Error(e)
        }
        // A Success whose inboxConversationAction is null also yields true, because a null errors
        // list counts as empty.
        return result is Result.Success &&
            result.data.inboxConversationAction?.errors.isNullOrEmpty()
    }

    /**
     * The first message starts the conversation about its advert; later ones go to the conversation.
     * Gives the id of the conversation the message went to.
     */
    suspend fun sendMessage(
        conversation: Conversation,
        message: MessageInput,
        contactReason: ContactReasonUIData?,
    ): AsyncValue<String> = when (message) {
        is MessageInput.First -> {
            val advertId = conversation.advertData?.id
            // A conversation without advert data gets GenericFailure without any request.
            if (advertId == null) {
                AsyncValue.Failure(FailureType.GenericFailure)
            } else {
                val input = firstMessageMapper.toSendFirstMessageInput(advertId, message, contactReason)
                // The id from sendFirstMessage is handed back as the conversation id. A null
                // payload or a null id gives GenericFailure.
                when (val result = runMutationCatching(SendFirstMessageMutation(input))) {
                    is Result.Error -> AsyncValue.Failure(FailureType.NetworkFailure(result.exception))
                    is Result.Success -> result.data.sendFirstMessage?.id
                        ?.let { AsyncValue.Success(it) } ?: AsyncValue.Failure(FailureType.GenericFailure)
                }
            }
        }
        is MessageInput.Subsequent.Text -> {
            // Later messages are addressed by conversation.id, and each attachment is converted
            // with toApolloFile.
            val input = ConversationSendMessageInput(
                body = Optional.present(message.body),
                conversationId = Optional.present(conversation.id),
                attachments = Optional.present(message.attachments.map { it.toApolloFile() }),
            )
            when (val result = runMutationCatching(ConversationSendMessageMutation(input))) {
                is Result.Error -> AsyncValue.Failure(FailureType.NetworkFailure(result.exception))
                is Result.Success -> if (result.data.conversationSendMessage != null) {
                    // The existing conversation id is returned; only a null payload counts as
                    // failure.
                    AsyncValue.Success(conversation.id)
                } else {
                    AsyncValue.Failure(FailureType.GenericFailure)
                }
            }
        }
    }

    /**
     * Blocks or unblocks the user in the viewer's conversations; true when the server answered.
     */
    suspend fun setUserBlocked(userId: String, blocked: Boolean): Boolean = if (blocked) {
        (runMutationCatching(ConversationBlockParticipantMutation(userId)) as? Result.Success)
            ?.data?.conversationBlockParticipant != null
    } else {
        (runMutationCatching(ConversationUnblockParticipantMutation(userId)) as? Result.Success)
            ?.data?.conversationUnblockParticipant != null
    }

    /**
     * Answers the offer message; a counter offer sends its amount. Gives the conversation's id.
     */
    suspend fun replyToOffer(
        conversation: Conversation,
        offer: OfferMessageUiData,
        response: OfferReplyMessageUiData.OfferReply,
    ): AsyncValue<String> {
        // counterOffer is sent only for a CounterOffer reply and is absent for accept and reject.
        val input = ConversationReplyToMessageInput(
            counterOffer = Optional.presentIfNotNull((response as? OfferReplyMessageUiData.OfferReply.CounterOffer)?.offer),
            offerMessageId = offer.id,
            decision = when (response) {
                OfferReplyMessageUiData.OfferReply.Accept -> ConversationOfferReply.ACCEPT_OFFER
                OfferReplyMessageUiData.OfferReply.Reject -> ConversationOfferReply.REJECT_OFFER
                is OfferReplyMessageUiData.OfferReply.CounterOffer -> ConversationOfferReply.COUNTER_OFFER
            },
        )
        // Success requires a non-null conversationReplyToMessage payload.
        return when (val result = runMutationCatching(ConversationReplyToMessageMutation(input))) {
            is Result.Error -> AsyncValue.Failure(FailureType.NetworkFailure(result.exception))
            is Result.Success -> if (result.data.conversationReplyToMessage != null) {
                AsyncValue.Success(conversation.id)
            } else {
                AsyncValue.Failure(FailureType.GenericFailure)
            }
        }
    }

    /**
     * An exception thrown by runMutation becomes Result.Error, and a Result.Error that runMutation
     * returns passes through unchanged.
     */
    private suspend fun <D : com.apollographql.apollo3.api.Mutation.Data> runMutationCatching(
        mutation: com.apollographql.apollo3.api.Mutation<D>,
    ): Result<D> = try {
        apolloClient.runMutation(mutation)
    } catch (e: Exception) {
        Result.Error(e)
    }

    /**
     * Archive and null leave the role argument absent from the query.
     */
    private fun toRemoteRole(role: Role?): ConversationRole? = when (role) {
        Role.Buyer -> ConversationRole.BUYER
        Role.Seller -> ConversationRole.SELLER
        Role.Archive, null -> null
    }

    /**
     * Turns an exception thrown by runQuery into Result.Error, so each caller handles failures in
     * a single when.
     */
    private suspend fun <D : com.apollographql.apollo3.api.Query.Data> ApolloClient.runQueryCatching(
        query: com.apollographql.apollo3.api.Query<D>,
    ): Result<D> = try {
        runQuery(query)
    } catch (e: Exception) {
        Result.Error(e)
    }

    private companion object {
        const val ACCOUNT_SUSPENDED = "suspended"
    }
}
