/*
 * Matches an inbox conversation by id against the one given at construction.
 */
package com.belvibex.messaging.ui.inbox

internal class ConversationIdMatcher(
    private val conversation: InboxConversationUiModel,
) : (InboxConversationUiModel) -> Boolean {
    override fun invoke(it: InboxConversationUiModel) = it.id == conversation.id
}
