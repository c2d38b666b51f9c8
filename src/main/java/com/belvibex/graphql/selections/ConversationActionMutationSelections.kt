/*
 * Shapes the result of a mutation that acts on inbox conversations. __root nests
 * inboxConversationAction, which returns the affected ids and any errors, each error reduced to
 * its nullable message.
 */
package com.belvibex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.Error
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.InboxConversationActionOutput

public object ConversationActionMutationSelections {
  private val __errors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  /**
   * notNull().list() yields [String!]: the ids list itself may be null, but no id inside it may
   * be.
   */
  private val __inboxConversationAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ids",
      type = GraphQLString.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "errors",
      type = Error.type.list()
    ).selections(__errors).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "inboxConversationAction",
      type = InboxConversationActionOutput.type
    ).selections(__inboxConversationAction).build()
  )
}
