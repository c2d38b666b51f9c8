/*
 * Declares an input that pairs one ConversationAction with the list of conversation ids it applies
 * to.
 */
package com.belvibex.graphql.type

data class InboxConversationActionInput(
    val action: ConversationAction,
    val ids: List<String>,
)
