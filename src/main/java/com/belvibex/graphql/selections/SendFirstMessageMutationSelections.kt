/*
 * Reads back the send-first-message mutation's result. The nullable sendFirstMessage field returns
 * a conversation, and only its non-null ID-typed id is selected.
 */
package com.belvibex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.Conversation
import com.belvibex.graphql.type.GraphQLID

public object SendFirstMessageMutationSelections {
  /**
   * A one-field list; adding fields here changes what the mutation's result reads back.
   */
  private val __sendFirstMessage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sendFirstMessage",
      type = Conversation.type
    ).selections(__sendFirstMessage).build()
  )
}
