/*
 * Serializes a CharacteristicsFilterInput as two string fields inside a JSON object that the
 * caller opens and closes; parsing is refused because the type is input-only.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.CharacteristicsFilterInput

object CharacteristicsFilterInput_InputAdapter : Adapter<CharacteristicsFilterInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CharacteristicsFilterInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CharacteristicsFilterInput,
  ) {
    // Both fields are required strings, so they are written without any presence check, type first
    // and then value; a name must always precede its value on the writer.
    writer.name("type")
    StringAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
