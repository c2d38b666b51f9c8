/*
 * Object type descriptor for the delete-conversations result, built from its name alone.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DeleteConversationsOutput {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DeleteConversationsOutput").build()
  }
}
