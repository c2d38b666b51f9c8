/*
 * Declares the ConversationEntry union, whose members are the Message and Survey types.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.UnionType

class ConversationEntry {
  companion object {
    val type: UnionType = UnionType(
      name = "ConversationEntry",
      Message.type,
      Survey.type
    )
  }
}
