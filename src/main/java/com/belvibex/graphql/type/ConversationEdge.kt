/*
 * Holds the Apollo ObjectType descriptor named ConversationEdge, built without interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

/** 
 * Edge type for pagination
 */
class ConversationEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ConversationEdge").build()
  }
}
