/*
 * Declares the Conversation schema object type for Apollo, with no interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

/** 
 * A conversation
 */
class Conversation {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Conversation").build()
  }
}
