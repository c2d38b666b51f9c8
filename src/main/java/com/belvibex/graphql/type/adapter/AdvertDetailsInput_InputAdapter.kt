/*
 * Serializes an AdvertDetailsInput whose three fields are all optional, so the resulting object
 * can range from empty to three keys. Decoding throws because the type is input-only. The price
 * field delegates to AdvertPriceInput_InputAdapter, which nests a second object inside this one.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.belvibex.graphql.type.AdvertDetailsInput

object AdvertDetailsInput_InputAdapter : Adapter<AdvertDetailsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AdvertDetailsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AdvertDetailsInput,
  ) {
    // Each optional field follows the same pattern: it is written only when Present, and a
    // Present(null) value becomes a JSON null.
    if (value.advertID is Optional.Present) {
      writer.name("advertID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.advertID)
    }

    if (value.categoryID is Optional.Present) {
      writer.name("categoryID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.categoryID)
    }

    // obj() makes the nested adapter open and close its own JSON object. nullable() lets a
    // Present(null) price write null, and optional() unwraps the Present value before delegating.
    if (value.price is Optional.Present) {
      writer.name("price")
      AdvertPriceInput_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.price)
    }
  }
}
