/*
 * Writes a ConversationActionMutation's variables as one input field. The input object's own
 * fields go to its input adapter, wrapped by obj(). Reading variables back is not supported and
 * throws.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.ConversationActionMutation
import com.belvibex.graphql.type.adapter.InboxConversationActionInput_InputAdapter

public object ConversationActionMutation_VariablesAdapter : Adapter<ConversationActionMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationActionMutation {
    // Always throws: variables are only written, never read.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ConversationActionMutation,
  ) {
    writer.name("input")
    InboxConversationActionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
