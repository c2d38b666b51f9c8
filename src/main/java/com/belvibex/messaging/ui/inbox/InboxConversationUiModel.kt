package com.belvibex.messaging.ui.inbox

import com.belvibex.messaging.ad.AdvertUIData
import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.conversation.actions.ConversationAction
import com.belvibex.messaging.message.MessagePreview
import com.belvibex.messaging.participant.ParticipantUIData

/**
 * One inbox row; actions are the row actions the conversation supports, in display order.
 */
data class InboxConversationUiModel(
    val id: String,
    val isArchived: Boolean,
    val isFavorite: Boolean,
    val isSelected: Boolean,
    val hasAttachment: Boolean,
    val hasUnreadMessage: Boolean,
    val hasBlockedParticipant: Boolean,
    val participant: ParticipantUIData,
    val advertData: AdvertUIData?,
    val contactReason: ContactReasonUIData?,
    val lastMessage: MessagePreview?,
    val actions: Set<ConversationAction>,
)
