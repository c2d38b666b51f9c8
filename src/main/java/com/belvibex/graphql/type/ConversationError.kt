package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

/** 
 * An error related to the operation on a conversation.
 */
class ConversationError {
  companion object {
    /**
     * The name string must match the schema type name exactly.
     */
    val type: ObjectType = ObjectType.Builder(name = "ConversationError").build()
  }
}
