package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

/** 
 * The preview of a conversation
 */
class ConversationPreview {
  companion object {
    /**
     * The name string must match the schema type name exactly.
     */
    val type: ObjectType = ObjectType.Builder(name = "ConversationPreview").build()
  }
}
