/*
 * Defines a mutation that sends one participantId and reads back only the __typename of
 * conversationUnblockParticipant, using hand-written code in place of generated adapters.
 * serializeVariables writes the id, adapter() returns DataAdapter wrapped by obj(), and
 * DataAdapter passes the nested object to OutputAdapter. Each adapter reads with selectName in a
 * loop that ends when no listed key remains, so extra keys are skipped and order is irrelevant.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.ConversationUnblockParticipantOutput

/**
 * Unblocks the other participant of the user's conversations; the output carries only its type name.
 */
public data class ConversationUnblockParticipantMutation(
  public val participantId: String,
) : Mutation<ConversationUnblockParticipantMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Emits a single name/value pair into a variables object the caller has already opened; the ID!
   * variable travels as a JSON string.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("participantId")
    StringAdapter.toJson(writer, customScalarAdapters, participantId)
  }

  public override fun adapter(): Adapter<Data> = DataAdapter.obj()

  /**
   * Mirrors the document by hand, data to conversationUnblockParticipant to a non-null __typename,
   * so an edit to one needs the same edit to the other.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Mutation.type
  )
  .selections(selections = listOf(
    CompiledField.Builder(name = "conversationUnblockParticipant", type = ConversationUnblockParticipantOutput.type)
      .selections(listOf(CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()))
      .build()
  ))
  .build()

  public data class Data(
    public val conversationUnblockParticipant: Output?,
  ) : Mutation.Data

  public data class Output(
    public val __typename: String,
  )

  private object DataAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      // Remains null if the field is missing or JSON null, since nullable() returns null without
      // invoking OutputAdapter.
      var output: Output? = null
      while (true) {
        // Index 0 is the only listed name; any other value from selectName, including -1 at the
        // end of the object, breaks out.
        when (reader.selectName(listOf("conversationUnblockParticipant"))) {
          0 -> output = OutputAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Data(conversationUnblockParticipant = output)
    }

    /**
     * No beginObject here, because the obj() wrapper from adapter() writes the enclosing braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name("conversationUnblockParticipant")
      OutputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.conversationUnblockParticipant)
    }
  }

  private object OutputAdapter : Adapter<Output> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Output {
      var typename: String? = null
      while (true) {
        when (reader.selectName(listOf("__typename"))) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename the read throws IllegalStateException and the whole response fails to
      // parse.
      return Output(typename ?: throw IllegalStateException("Missing field '__typename'"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Output) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  public companion object {
    /**
     * Hash returned by id().
     */
    public const val OPERATION_ID: String =
        "c4e1a8d5b2f9c6e3a0d7b4f1c8e5a2d9b6f3c0e7a4d1b8f5c2e9a6d3b0f7c4e1"

    /**
     * mutation ConversationUnblockParticipantMutation($participantId: ID!) { conversationUnblockParticipant(participantId: $participantId) { __typename } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation ConversationUnblockParticipantMutation(${'$'}participantId: ID!) { conversationUnblockParticipant(participantId: ${'$'}participantId) { __typename } }"

    public const val OPERATION_NAME: String = "ConversationUnblockParticipantMutation"
  }
}
