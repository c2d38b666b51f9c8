/*
 * Encodes the AdvertSearchFilterType enum as a JSON string and decodes it back. Decoding goes
 * through safeValueOf on the string read, and encoding writes rawValue.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.AdvertSearchFilterType

object AdvertSearchFilterType_ResponseAdapter : Adapter<AdvertSearchFilterType> {
  /**
   * A null from nextString() fails at the !! rather than being mapped.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AdvertSearchFilterType = AdvertSearchFilterType.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AdvertSearchFilterType,
  ) {
    writer.value(value.rawValue)
  }
}
