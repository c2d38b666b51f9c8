/*
 * Encodes a TradeInDetailsInput into the fields of a JSON input object, as nested under the
 * tradeIn field of SendFirstMessageInput. make, model and year are always written; the other six
 * fields depend on whether their Optional is Present. Output order is fixed by the statements, not
 * by which values are set. Decoding is refused.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.belvibex.graphql.type.TradeInDetailsInput

object TradeInDetailsInput_InputAdapter : Adapter<TradeInDetailsInput> {
  /**
   * Input types are only ever sent, so reading one always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TradeInDetailsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TradeInDetailsInput,
  ) {
    // plate and vin are optional nullable strings; Present(null) writes an explicit null, while
    // Absent omits the key.
    if (value.plate is Optional.Present) {
      writer.name("plate")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.plate)
    }
    if (value.vin is Optional.Present) {
      writer.name("vin")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.vin)
    }
    // These three use non-null adapters with no Present check, so every encoded trade-in carries
    // make, model and year.
    writer.name("make")
    StringAdapter.toJson(writer, customScalarAdapters, value.make)
    writer.name("model")
    StringAdapter.toJson(writer, customScalarAdapters, value.model)
    writer.name("year")
    // year is a plain Int, while month just below is sent as a nullable string.
    IntAdapter.toJson(writer, customScalarAdapters, value.year)
    if (value.month is Optional.Present) {
      writer.name("month")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.month)
    }
    if (value.fuelType is Optional.Present) {
      writer.name("fuelType")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.fuelType)
    }
    // mileage is a nullable Int, so Present(42000) writes "mileage": 42000.
    if (value.mileage is Optional.Present) {
      writer.name("mileage")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters,
          value.mileage)
    }
    if (value.value is Optional.Present) {
      writer.name("value")
      // The property is reached as value.value because the parameter is also named value; it nests
      // a price object encoded by PriceInput_InputAdapter.
      PriceInput_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.value)
    }
  }
}
