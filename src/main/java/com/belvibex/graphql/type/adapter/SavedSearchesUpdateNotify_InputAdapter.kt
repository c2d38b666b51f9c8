/*
 * Serializes a SavedSearchesUpdateNotify input object into the fields of a JSON object for a
 * GraphQL request, and refuses to decode one.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.SavedSearchesUpdateNotify

object SavedSearchesUpdateNotify_InputAdapter : Adapter<SavedSearchesUpdateNotify> {
  /**
   * Input objects are only ever written, so decoding always throws IllegalStateException instead
   * of building a value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SavedSearchesUpdateNotify = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SavedSearchesUpdateNotify,
  ) {
    // The caller must already have opened the enclosing JSON object, since only names and values
    // are written here; id, notify and atlasId go out unconditionally, in that order, through
    // non-null adapters.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("notify")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.notify)
    writer.name("atlasId")
    StringAdapter.toJson(writer, customScalarAdapters, value.atlasId)
  }
}
