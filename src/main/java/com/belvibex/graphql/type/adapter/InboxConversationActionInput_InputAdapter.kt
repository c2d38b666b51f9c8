/*
 * Serializes an InboxConversationActionInput as an action enum plus a list of string ids. Both are
 * required and always written, and reading throws because the type is input-only.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.belvibex.graphql.type.InboxConversationActionInput

public object InboxConversationActionInput_InputAdapter : Adapter<InboxConversationActionInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InboxConversationActionInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InboxConversationActionInput,
  ) {
    // The action is written as its rawValue string through ConversationAction_ResponseAdapter.
    writer.name("action")
    ConversationAction_ResponseAdapter.toJson(writer, customScalarAdapters, value.action)
    // list() wraps StringAdapter so it writes a JSON array; an empty list gives [] and every
    // element must be non-null.
    writer.name("ids")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.ids)
  }
}
