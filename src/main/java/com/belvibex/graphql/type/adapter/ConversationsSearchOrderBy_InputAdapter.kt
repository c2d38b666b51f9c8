/*
 * Serializes a ConversationsSearchOrderBy into a request JSON object and refuses to read one. Each
 * of its two fields is written only when it is Optional.Present, so an Absent field leaves its key
 * out entirely, while Present(null) writes an explicit null through the nullable() wrapper.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import com.belvibex.graphql.type.ConversationsSearchOrderBy

public object ConversationsSearchOrderBy_InputAdapter : Adapter<ConversationsSearchOrderBy> {
  /**
   * Input objects are only sent, never decoded, so reading throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ConversationsSearchOrderBy = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ConversationsSearchOrderBy,
  ) {
    // Only name/value pairs are written here, so the caller must already have opened the enclosing
    // JSON object.
    if (value.field is Optional.Present) {
      writer.name("field")
      ConversationsSearchOrderByField_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.field)
    }
    if (value.sort is Optional.Present) {
      writer.name("sort")
      ConversationsSearchOrderBySortFirstOrLast_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.sort)
    }
  }
}
