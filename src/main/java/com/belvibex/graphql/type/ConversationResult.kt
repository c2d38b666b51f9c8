/*
 * Declares the ConversationResult union, which resolves to either a Conversation or a
 * ConversationError object.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.UnionType

class ConversationResult {
  companion object {
    val type: UnionType = UnionType(
      name = "ConversationResult",
      Conversation.type,
      ConversationError.type
    )
  }
}
