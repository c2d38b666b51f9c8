/*
 * Selects only __typename from the output of a conversation send-message mutation. The response
 * shows which output type came back, without reading any payload fields.
 */
package com.belvibex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.ConversationSendMessageOutput
import com.belvibex.graphql.type.GraphQLString

public object ConversationSendMessageMutationSelections {
  private val __conversationSendMessage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "conversationSendMessage",
      type = ConversationSendMessageOutput.type
    ).selections(__conversationSendMessage).build()
  )
}
