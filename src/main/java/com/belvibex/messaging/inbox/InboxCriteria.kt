package com.belvibex.messaging.inbox

import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.participant.ConversationRole

/**
 * Which conversations an inbox page or count asks for; null means no filter on that property.
 */
data class InboxCriteria(
    val role: ConversationRole? = null,
    val isFavorite: Boolean? = null,
    val isArchived: Boolean = false,
    val hasUnreadMessage: Boolean? = null,
    val contactReasons: List<ContactReasonUIData> = emptyList(),
)
