/*
 * Writes a BrandProgramInput's fields into a JSON object that the caller has already opened, and
 * refuses to read one, because the type serves only as input.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.belvibex.graphql.type.BrandProgramInput

object BrandProgramInput_InputAdapter : Adapter<BrandProgramInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BrandProgramInput {
    // Reaching here would mean this input type appeared in a response, so parsing fails at once
    // instead of building a value.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BrandProgramInput,
  ) {
    // An Absent id writes nothing, so the key is left out entirely, while Present(null) still
    // writes the key with a JSON null through the nullable string adapter.
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.id)
    }
  }
}
