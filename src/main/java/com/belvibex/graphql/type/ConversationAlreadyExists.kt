package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType
import kotlin.reflect.jvm.internal.impl.types.ObjectTypeBuilders

/** 
 * An error related to the operation on a conversation.
 */
class ConversationAlreadyExists {
  companion object {
    /**
     * Unlike its siblings, this is built with Error.Companion, and the name must match the schema.
     */
    val type: ObjectType = ObjectTypeBuilders.buildImplementing(Error.Companion,
        ObjectType.Builder("ConversationAlreadyExists"))
  }
}
