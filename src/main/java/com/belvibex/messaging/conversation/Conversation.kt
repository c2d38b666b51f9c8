package com.belvibex.messaging.conversation

import com.belvibex.messaging.ad.AdvertUIData
import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.conversation.actions.ConversationAction
import com.belvibex.messaging.message.MessageListItem
import com.belvibex.messaging.message.MessagePreview
import com.belvibex.messaging.participant.ParticipantUIData

/**
 * A conversation about one advert between the signed-in user and one participant. List rows carry
 * only the last message preview; a loaded conversation carries its messages.
 */
data class Conversation(
    val id: String,
    val isArchive: Boolean = false,
    val isFavorite: Boolean = false,
    val hasAttachment: Boolean = false,
    val hasUnreadMessage: Boolean = false,
    val hasBlockedParticipant: Boolean = false,
    val participant: ParticipantUIData,
    val advertData: AdvertUIData? = null,
    val contactReason: ContactReasonUIData? = null,
    val lastMessage: MessagePreview? = null,
    val messages: List<MessageListItem> = emptyList(),
    val isNewConversation: Boolean = false,
    /** What the user can do with it: favourite or not (not while archived), archive or restore, delete. */
    val availableActions: Set<ConversationAction> = setOfNotNull(
        (if (isFavorite) ConversationAction.REMOVE_FAVOURITE else ConversationAction.FAVOURITE).takeUnless { isArchive },
        if (isArchive) ConversationAction.RESTORE else ConversationAction.ARCHIVE,
        ConversationAction.DELETE,
    ),
    val isSelected: Boolean = false,
)
