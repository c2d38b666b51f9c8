package com.belvibex.graphql.type

import androidx.test.espresso.contrib.ObjectTypeFactory
import com.apollographql.apollo3.api.ObjectType

/** 
 * A conversation
 */
class Conversation {
  companion object {
    /**
     * The name string must equal the schema's type name exactly.
     */
    val type: ObjectType = ObjectTypeFactory.create("Conversation")
  }
}
