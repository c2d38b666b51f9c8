/*
 * Writes an AdvertPriceInput as an object with value, currency and type keys, all of which are
 * always present. Reading throws, so the adapter is write-only. The currency and type fields reuse
 * the enum response adapters for their string encoding.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.AdvertPriceInput

object AdvertPriceInput_InputAdapter : Adapter<AdvertPriceInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AdvertPriceInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AdvertPriceInput,
  ) {
    writer.name("value")
    // AnyAdapter writes value according to its runtime type, so numbers and strings each reach the
    // JSON unchanged in kind.
    AnyAdapter.toJson(writer, customScalarAdapters, value.value)

    writer.name("currency")
    // Because these enum adapters are objects, they write the enum's string form directly, with no
    // obj() wrapper.
    Currency_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)

    writer.name("type")
    MoneyType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
