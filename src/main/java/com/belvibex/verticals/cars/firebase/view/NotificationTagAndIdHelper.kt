package com.belvibex.verticals.cars.firebase.view

/**
 * Picks the tag and id a push is posted under. Pushes of one conversation share them, so a newer
 * one replaces the older and reading the conversation can cancel it; other pushes each get their own.
 */
object NotificationTagAndIdHelper {

    data class NotificationTagAndId(val tag: String, val id: Int)

    private const val CONVERSATION_TAG_PREFIX = "conversation_"
    private const val GENERAL_TAG = "general"

    @JvmStatic
    fun getNotificationTagAndId(headerId: String?): NotificationTagAndId =
        if (headerId.isNullOrEmpty()) {
            NotificationTagAndId(GENERAL_TAG, (System.currentTimeMillis() % Int.MAX_VALUE).toInt())
        } else {
            buildNotificationTagAndId(headerId)
        }

    @JvmStatic
    fun buildNotificationTagAndId(conversationId: String): NotificationTagAndId =
        NotificationTagAndId(CONVERSATION_TAG_PREFIX + conversationId, conversationId.hashCode())
}
