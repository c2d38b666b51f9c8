package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

/** 
 * Output of reply to message operation
 */
class ConversationReplyToMessageOutput {
  companion object {
    /**
     * The name must equal the schema's output type name exactly.
     */
    val type: ObjectType = ObjectType.Builder(name = "ConversationReplyToMessageOutput").build()
  }
}
