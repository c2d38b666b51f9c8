/*
 * Serializes an AdministrativeLevelInput into the key/value pairs of a GraphQL input object. Only
 * the writing direction works, since input objects are sent as request variables and never parsed
 * from a response.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.belvibex.graphql.type.AdministrativeLevelInput

object AdministrativeLevelInput_InputAdapter : Adapter<AdministrativeLevelInput> {
  /**
   * Throws on every call, so this adapter is only usable for writing.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AdministrativeLevelInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AdministrativeLevelInput,
  ) {
    // The id is a plain Int and is always written. The writer must already be inside an open JSON
    // object before the first name() call.
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)

    // An Absent name leaves the key out entirely. A Present(null) name still writes the key, with
    // a JSON null as its value.
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.name)
    }
  }
}
