/*
 * Maps the AdvertBadge enum between its JSON string and enum forms. Parsing passes the string read
 * to safeValueOf, and writing emits the enum's rawValue.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.AdvertBadge

object AdvertBadge_ResponseAdapter : Adapter<AdvertBadge> {
  /**
   * The !! makes a null string from the reader fail with NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AdvertBadge = AdvertBadge.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AdvertBadge,
  ) {
    writer.value(value.rawValue)
  }
}
