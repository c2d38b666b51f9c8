/*
 * Object type descriptor for the conversations connection, built from name only.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ConversationsConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ConversationsConnection").build()
  }
}
