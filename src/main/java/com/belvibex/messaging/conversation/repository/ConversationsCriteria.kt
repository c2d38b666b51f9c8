package com.belvibex.messaging.conversation.repository

import androidx.collection.ArraySet
import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.participant.Role

/**
 * Nullable role, hasUnreadMessage and isFavorite can be left unset; isArchive cannot and defaults
 * to false.
 */
data class ConversationsCriteria(

    val role: Role? = null,

    val contactReasons: Set<ContactReasonUIData> = ArraySet(),

    val hasUnreadMessage: Boolean? = null,

    val isFavorite: Boolean? = null,

    val isArchive: Boolean = false,

    val imageSize: Int = 150,
)
