/*
 * Defines the mutation that applies an inbox action described by InboxConversationActionInput and
 * returns the affected ids and any errors. Variables are written by the generated variables
 * adapter from the single input property, and the response is read by the generated response
 * adapter into Data. Every level of the result is nullable, so a caller reads
 * inboxConversationAction?.ids and inboxConversationAction?.errors separately.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.adapter.ConversationActionMutation_ResponseAdapter
import com.belvibex.graphql.adapter.ConversationActionMutation_VariablesAdapter
import com.belvibex.graphql.selections.ConversationActionMutationSelections
import com.belvibex.graphql.type.InboxConversationActionInput

public data class ConversationActionMutation(
  public val input: InboxConversationActionInput,
) : Mutation<ConversationActionMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ConversationActionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that it opens and closes the JSON object around the
   * field reads.
   */
  public override fun adapter(): Adapter<Data> = ConversationActionMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Mutation.type
  )
  .selections(selections = ConversationActionMutationSelections.__root)
  .build()

  public data class Data(
    public val inboxConversationAction: InboxConversationAction?,
  ) : Mutation.Data

  /**
   * ids and errors are read independently: either or both may be null, and errors may hold null
   * entries, so neither list alone tells whether the action succeeded.
   */
  public data class InboxConversationAction(
    public val ids: List<String>?,
    public val errors: List<Error?>?,
  )

  public data class Error(
    public val message: String?,
  )

  public companion object {
    /**
     * Hash returned by id(), kept beside the full text returned by document().
     */
    public const val OPERATION_ID: String =
        "1ad194519fb30eb6aa2ecbeeaab0cde780b77db8afe7424cb3400b0338e0109b"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * mutation ConversationActionMutation($input: InboxConversationActionInput!) { inboxConversationAction(input: $input) { ids errors { message } } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation ConversationActionMutation(${'$'}input: InboxConversationActionInput!) { inboxConversationAction(input: ${'$'}input) { ids errors { message } } }"

    public const val OPERATION_NAME: String = "ConversationActionMutation"
  }
}
