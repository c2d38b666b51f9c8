/*
 * Translates AdvertSearchFilterStateConditionType between JSON strings and enum constants.
 * fromJson looks the string up with safeValueOf, and toJson writes rawValue.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.AdvertSearchFilterStateConditionType

object AdvertSearchFilterStateConditionType_ResponseAdapter :
    Adapter<AdvertSearchFilterStateConditionType> {
  /**
   * Reading a null string makes the !! throw NullPointerException before safeValueOf is ever
   * reached.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AdvertSearchFilterStateConditionType =
      AdvertSearchFilterStateConditionType.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AdvertSearchFilterStateConditionType,
  ) {
    writer.value(value.rawValue)
  }
}
