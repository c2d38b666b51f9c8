/*
 * Turns the SystemType enum into its raw GraphQL string and back, in both directions.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.SystemType

object SystemType_ResponseAdapter : Adapter<SystemType> {
  /**
   * The !! throws on a null JSON value; a non-null string is resolved by SystemType.safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SystemType = SystemType.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SystemType,
  ) {
    // Writes rawValue as a plain JSON string value, matching what fromJson reads.
    writer.value(value.rawValue)
  }
}
