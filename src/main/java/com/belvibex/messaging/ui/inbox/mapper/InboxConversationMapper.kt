/*
 * Converts conversations between the domain Conversation and the inbox UI model, in both
 * directions. Going to the domain always drops selection. Going to the UI takes selection from the
 * caller and narrows the domain's available actions to the five inbox actions. toInboxListUiModel
 * reuses toInboxConversation, so both UI paths filter actions the same way.
 */
package com.belvibex.messaging.ui.inbox.mapper

import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.conversation.actions.ConversationAction
import com.belvibex.messaging.ui.inbox.InboxConversationUiModel
import com.belvibex.messaging.ui.inbox.InboxListUiModel
import javax.inject.Inject

internal class InboxConversationMapper @Inject constructor() {

    /**
     * isSelected is always false here, whatever the UI model says, so selection never reaches the
     * domain object.
     */
    fun toConversation(inboxConversationUiModel: InboxConversationUiModel): Conversation =
        Conversation(
            inboxConversationUiModel.id,
            isArchive = inboxConversationUiModel.isArchived,
            isFavorite = inboxConversationUiModel.isFavorite,
            hasAttachment = inboxConversationUiModel.hasAttachment,
            hasUnreadMessage = inboxConversationUiModel.hasUnreadMessage,
            hasBlockedParticipant = inboxConversationUiModel.hasBlockedParticipant,
            participant = inboxConversationUiModel.participant,
            advertData = inboxConversationUiModel.advertData,
            contactReason = inboxConversationUiModel.contactReason,
            lastMessage = inboxConversationUiModel.lastMessage,
            isSelected = false,
        )

    fun toInboxConversation(conversation: Conversation, isSelected: Boolean = false) =
        listOf(
            ConversationAction.FAVOURITE,
            ConversationAction.REMOVE_FAVOURITE,
            ConversationAction.ARCHIVE,
            ConversationAction.RESTORE,
            ConversationAction.DELETE,
        ).run {
            // intersect keeps the receiver list's order and drops anything not in it, e.g.
            // available {DELETE, FAVOURITE, another action} gives FAVOURITE then DELETE.
            val supportedActions = intersect(conversation.availableActions)
            // Copying into a LinkedHashSet keeps that fixed order for the UI model.
            LinkedHashSet<ConversationAction>().apply { addAll(supportedActions) }
        }.run {
            // Arguments are positional, so their order must match the constructor; this is the
            // filtered action set.
            InboxConversationUiModel(
                conversation.id,
                conversation.isArchive,
                conversation.isFavorite,
                isSelected,
                conversation.hasAttachment,
                conversation.hasUnreadMessage,
                conversation.hasBlockedParticipant,
                conversation.participant,
                conversation.advertData,
                conversation.contactReason,
                conversation.lastMessage,
                this,
            )
        }

    /**
     * Wraps the mapped conversation as a list item, passing isSelected through.
     */
    fun toInboxListUiModel(conversation: Conversation, isSelected: Boolean = false) =
        InboxListUiModel.Conversation(toInboxConversation(conversation, isSelected))

}
