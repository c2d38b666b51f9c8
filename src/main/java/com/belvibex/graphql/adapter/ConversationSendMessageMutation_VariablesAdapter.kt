/*
 * Serialises the mutation's variables by writing a single "input" entry whose object comes from
 * ConversationSendMessageInput_InputAdapter. Reading variables back from JSON is not supported.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.ConversationSendMessageMutation
import com.belvibex.graphql.type.adapter.ConversationSendMessageInput_InputAdapter

public object ConversationSendMessageMutation_VariablesAdapter : Adapter<ConversationSendMessageMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationSendMessageMutation {
    // Every call throws IllegalStateException, so this adapter can only write.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ConversationSendMessageMutation,
  ) {
    writer.name("input")
    // The caller must already have opened the variables object. obj() opens and closes the nested
    // input object around the input adapter's fields.
    ConversationSendMessageInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
