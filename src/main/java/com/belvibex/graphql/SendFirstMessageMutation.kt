/*
 * Sends a single SendFirstMessageInput and reads back only the id of what the server created.
 * Unlike SellerReviewsQuery, it hands its work to companion objects.
 * SendFirstMessageMutation_VariablesAdapter writes the input, and
 * SendFirstMessageMutation_ResponseAdapter builds Data. SendFirstMessageMutationSelections
 * describes the fields under the root.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.adapter.SendFirstMessageMutation_ResponseAdapter
import com.belvibex.graphql.adapter.SendFirstMessageMutation_VariablesAdapter
import com.belvibex.graphql.selections.SendFirstMessageMutationSelections
import com.belvibex.graphql.type.SendFirstMessageInput

/**
 * Starts a conversation about an advert with its first message; answers the new conversation's id.
 */
public data class SendFirstMessageMutation(
  public val input: SendFirstMessageInput,
) : Mutation<SendFirstMessageMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this whole mutation to the variables adapter, which writes its input.
    SendFirstMessageMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() makes the Data adapter open and close the surrounding JSON object around the fields it
   * reads.
   */
  public override fun adapter(): Adapter<Data> = SendFirstMessageMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Mutation.type
  )
  .selections(selections = SendFirstMessageMutationSelections.__root)
  .build()

  /**
   * sendFirstMessage is null when the field comes back null; otherwise its id is always present.
   */
  public data class Data(
    public val sendFirstMessage: SendFirstMessage?,
  ) : Mutation.Data

  public data class SendFirstMessage(
    public val id: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "5d0b8f3c2a7e4e19b6c1f0a9d8e7c6b5a4f3e2d1c0b9a8f7e6d5c4b3a2f1e0d9"

    /**
     * The un-minimized version is:
     *
     * mutation SendFirstMessageMutation($input: SendFirstMessageInput!) { sendFirstMessage(input: $input) { id } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation SendFirstMessageMutation(${'$'}input: SendFirstMessageInput!) { sendFirstMessage(input: ${'$'}input) { id } }"

    public const val OPERATION_NAME: String = "SendFirstMessageMutation"
  }
}
