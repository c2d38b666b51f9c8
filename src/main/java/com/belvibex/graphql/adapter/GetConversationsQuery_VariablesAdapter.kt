/*
 * Writes the conversation-list query variables first, after, role and orderBy, each only when its
 * Optional is Present. An Absent value leaves the key out of the JSON entirely. A Present null
 * writes the key followed by a JSON null through the nullable adapters.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.belvibex.graphql.GetConversationsQuery
import com.belvibex.graphql.type.adapter.ConversationRole_ResponseAdapter
import com.belvibex.graphql.type.adapter.ConversationsSearchOrderBy_InputAdapter

public object GetConversationsQuery_VariablesAdapter : Adapter<GetConversationsQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetConversationsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetConversationsQuery,
  ) {
    // The Present check comes before writer.name, so a key name is written only when a value will
    // follow it.
    if (value.first is Optional.Present) {
      writer.name("first")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.first)
    }
    if (value.after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.after)
    }
    if (value.role is Optional.Present) {
      writer.name("role")
      // role is an enum written through its response adapter, which is wrapped first to accept
      // null and then to accept Optional.
      ConversationRole_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.role)
    }
    if (value.orderBy is Optional.Present) {
      writer.name("orderBy")
      // orderBy is an input object: obj() writes it as a nested JSON object, and nullable and
      // optional then wrap it like the other fields.
      ConversationsSearchOrderBy_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.orderBy)
    }
  }
}
