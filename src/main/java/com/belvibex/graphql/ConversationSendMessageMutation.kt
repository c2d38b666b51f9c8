/*
 * Defines a mutation that sends a ConversationSendMessageInput and reads back only the __typename
 * of conversationSendMessage, relying on generated variables and response adapters and on
 * generated selections. The Apollo runtime writes the input through serializeVariables, sends the
 * document or its id, and decodes the reply through adapter() into Data. A non-null
 * ConversationSendMessage only shows that the field resolved; it carries no message content.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.adapter.ConversationSendMessageMutation_ResponseAdapter
import com.belvibex.graphql.adapter.ConversationSendMessageMutation_VariablesAdapter
import com.belvibex.graphql.selections.ConversationSendMessageMutationSelections
import com.belvibex.graphql.type.ConversationSendMessageInput

/**
 * Sends a message to an existing conversation; the output carries only its type name.
 */
public data class ConversationSendMessageMutation(
  public val input: ConversationSendMessageInput,
) : Mutation<ConversationSendMessageMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ConversationSendMessageMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = ConversationSendMessageMutation_ResponseAdapter.Data.obj()

  /**
   * Root selections for the Mutation type come from the generated selections object, so this tree
   * and the document must change together.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Mutation.type
  )
  .selections(selections = ConversationSendMessageMutationSelections.__root)
  .build()

  public data class Data(
    public val conversationSendMessage: ConversationSendMessage?,
  ) : Mutation.Data

  public data class ConversationSendMessage(
    public val __typename: String,
  )

  public companion object {
    /**
     * Hash returned by id(); Apollo may send it instead of the document when persisted queries are
     * used.
     */
    public const val OPERATION_ID: String =
        "8c4e2a1f9b7d5c3e1a0f8e6d4c2b0a9f7e5d3c1b9a7f5e3d1c9b7a5f3e1d9c7b"

    /**
     * The un-minimized version is:
     *
     * mutation ConversationSendMessageMutation($input: ConversationSendMessageInput!) { conversationSendMessage(input: $input) { __typename } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation ConversationSendMessageMutation(${'$'}input: ConversationSendMessageInput!) { conversationSendMessage(input: ${'$'}input) { __typename } }"

    public const val OPERATION_NAME: String = "ConversationSendMessageMutation"
  }
}
