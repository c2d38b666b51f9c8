/*
 * Exposes a schema object type descriptor, built from its name alone.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ConversationSendMessageOutput {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ConversationSendMessageOutput").build()
  }
}
