/*
 * Serializes a FinancingContextInput into request JSON, writing language, currency and platform
 * through their enum adapters and then three optional string identifiers. The required fields are
 * always emitted. The optional ones appear only when Present, so the server can tell an omitted
 * field from one set explicitly to null. Decoding is refused.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.belvibex.graphql.type.FinancingContextInput

public object FinancingContextInput_InputAdapter : Adapter<FinancingContextInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FinancingContextInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FinancingContextInput,
  ) {
    // The required enum fields go through each enum adapter's toJson, which writes the value's
    // rawValue string.
    writer.name("language")
    Language_ResponseAdapter.toJson(writer, customScalarAdapters, value.language)
    writer.name("currency")
    Currency_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)
    writer.name("platform")
    Platform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
    // Absent leaves the key out, Present(null) writes null through NullableStringAdapter, and
    // Present("x") writes "x"; advertId and partnerId follow the same rule.
    if (value.categoryId is Optional.Present) {
      writer.name("categoryId")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.categoryId)
    }
    if (value.advertId is Optional.Present) {
      writer.name("advertId")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.advertId)
    }
    if (value.partnerId is Optional.Present) {
      writer.name("partnerId")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.partnerId)
    }
  }
}
