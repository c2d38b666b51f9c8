/*
 * Encodes InputFilterMode as its rawValue string and decodes a JSON string by handing it to
 * InputFilterMode.safeValueOf.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.InputFilterMode

public object InputFilterMode_ResponseAdapter : Adapter<InputFilterMode> {
  /**
   * Reading a JSON null throws NullPointerException at the !!, so nullable positions need this
   * adapter wrapped with nullable().
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputFilterMode = InputFilterMode.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputFilterMode,
  ) {
    writer.value(value.rawValue)
  }
}
