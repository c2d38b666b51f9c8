/*
 * Predicate that matches a conversation whose id is in the given list; an empty list matches
 * nothing.
 */
package com.belvibex.messaging.impl.conversation

import com.belvibex.messaging.conversation.Conversation

@SuppressWarnings("UseDataClass")
internal class DeleteConversationFilter(private val ids: List<String>) : (Conversation) -> Boolean {
    override fun invoke(conversation: Conversation): Boolean {
        return ids.contains(conversation.id)
    }
}
