package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

/** 
 * An error related to the operation on a conversation.
 */
class ConversationAlreadyExists {
  companion object {
    /**
     * Unlike its siblings, this is built with Error.Companion, and the name must match the schema.
     */
    val type: ObjectType = ObjectType.Builder(name = "ConversationAlreadyExists").interfaces(listOf(Error.type)).build()
  }
}
