/*
 * Enumerates the five actions that can be applied to a conversation.
 */
package com.belvibex.messaging.conversation.actions

enum class ConversationAction {
    FAVOURITE,
    REMOVE_FAVOURITE,
    ARCHIVE,
    RESTORE,
    DELETE,
}
