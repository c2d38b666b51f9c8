/*
 * Maps the FinancingEntryPoint enum to and from a JSON string: toJson writes rawValue, and
 * fromJson reads a string and passes it to FinancingEntryPoint.safeValueOf.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.FinancingEntryPoint

public object FinancingEntryPoint_ResponseAdapter : Adapter<FinancingEntryPoint> {
  /**
   * The !! makes a JSON null fail with NullPointerException instead of producing a value.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FinancingEntryPoint = FinancingEntryPoint.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FinancingEntryPoint,
  ) {
    writer.value(value.rawValue)
  }
}
