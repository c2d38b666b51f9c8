/*
 * Defines a mutation that submits a ConversationReplyToMessageInput and reads back only the
 * __typename of conversationReplyToMessage. The input object is serialized inline field by field:
 * counterOffer is optional, offerMessageId is required and decision is sent as its raw string.
 * Responses go through DataAdapter, which adapter() wraps with obj() and which delegates the
 * nested object to ReplyAdapter. Both adapters read keys with selectName until it signals that no
 * listed field remains.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.type.ConversationReplyToMessageInput
import com.belvibex.graphql.type.ConversationReplyToMessageOutput
import com.belvibex.graphql.type.GraphQLString

/**
 * The seller's reply (accept, reject or counter) to an offer message; the output carries only its
 * type name.
 */
public data class ConversationReplyToMessageMutation(
  public val input: ConversationReplyToMessageInput,
) : Mutation<ConversationReplyToMessageMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Opens an object for the input argument, which must be closed with endObject or the variables
   * JSON is left unbalanced.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    writer.beginObject()
    // counterOffer is written only when Present: Absent omits the key entirely, while
    // Present(null) writes an explicit null, and GraphQL distinguishes the two.
    if (input.counterOffer is Optional.Present) {
      writer.name("counterOffer")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, input.counterOffer.getOrNull())
    }
    writer.name("offerMessageId")
    StringAdapter.toJson(writer, customScalarAdapters, input.offerMessageId)
    writer.name("decision")
    // decision goes out as its rawValue string, so that raw value must match the server's enum
    // name exactly.
    StringAdapter.toJson(writer, customScalarAdapters, input.decision.rawValue)
    writer.endObject()
  }

  public override fun adapter(): Adapter<Data> = DataAdapter.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Mutation.type
  )
  .selections(selections = listOf(
    CompiledField.Builder(name = "conversationReplyToMessage", type = ConversationReplyToMessageOutput.type)
      .selections(listOf(CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()))
      .build()
  ))
  .build()

  public data class Data(
    public val conversationReplyToMessage: ConversationReplyToMessage?,
  ) : Mutation.Data

  public data class ConversationReplyToMessage(
    public val __typename: String,
  )

  private object DataAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      // Null when conversationReplyToMessage is missing or is JSON null.
      var reply: ConversationReplyToMessage? = null
      while (true) {
        // Only one key is selected, so any other key in the data object is skipped rather than
        // failing the read.
        when (reader.selectName(listOf("conversationReplyToMessage"))) {
          0 -> reply = ReplyAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Data(conversationReplyToMessage = reply)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name("conversationReplyToMessage")
      ReplyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.conversationReplyToMessage)
    }
  }

  private object ReplyAdapter : Adapter<ConversationReplyToMessage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationReplyToMessage {
      var typename: String? = null
      while (true) {
        when (reader.selectName(listOf("__typename"))) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException, which aborts parsing of the whole
      // response.
      return ConversationReplyToMessage(typename ?: throw IllegalStateException("Missing field '__typename'"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConversationReplyToMessage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  public companion object {
    /**
     * Hash returned by id().
     */
    public const val OPERATION_ID: String =
        "3f0a7c5e9b1d4f2a6c8e0b3d5f7a9c1e2b4d6f8a0c2e4b6d8f0a1c3e5b7d9f2a"

    /**
     * mutation ConversationReplyToMessageMutation($input: ConversationReplyToMessageInput!) { conversationReplyToMessage(input: $input) { __typename } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation ConversationReplyToMessageMutation(${'$'}input: ConversationReplyToMessageInput!) { conversationReplyToMessage(input: ${'$'}input) { __typename } }"

    public const val OPERATION_NAME: String = "ConversationReplyToMessageMutation"
  }
}
