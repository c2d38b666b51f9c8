package com.belvibex.graphql.type

import androidx.test.espresso.contrib.ObjectTypeFactory
import com.apollographql.apollo3.api.ObjectType

/** 
 * An error related to the operation on a conversation.
 */
class ConversationError {
  companion object {
    /**
     * The name string must match the schema type name exactly.
     */
    val type: ObjectType = ObjectTypeFactory.create("ConversationError")
  }
}
