package com.belvibex.graphql.type

import androidx.test.espresso.contrib.ObjectTypeFactory
import com.apollographql.apollo3.api.ObjectType

/** 
 * The preview of a conversation
 */
class ConversationPreview {
  companion object {
    /**
     * The name string must match the schema type name exactly.
     */
    val type: ObjectType = ObjectTypeFactory.create("ConversationPreview")
  }
}
