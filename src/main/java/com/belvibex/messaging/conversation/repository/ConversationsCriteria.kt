package com.belvibex.messaging.conversation.repository

import androidx.collection.ArraySet
import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.participant.Role

/**
 * Nullable role, isUnread and isFavorite can be left unset; isArchived cannot and defaults
 * to false.
 */
data class ConversationsCriteria(

    val role: Role? = null,

    val contactReasons: Set<ContactReasonUIData> = ArraySet(),

    val isUnread: Boolean? = null,

    val isFavorite: Boolean? = null,

    val isArchived: Boolean = false,

    val imageSize: Int = 150,

    val pageSize: Int = 20,
)
