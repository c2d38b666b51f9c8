/*
 * Converts the AdPublicationStatus enum to and from its JSON string form: fromJson reads one
 * string and maps it through safeValueOf, and toJson writes the enum's rawValue back out as a
 * string.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.AdPublicationStatus

object AdPublicationStatus_ResponseAdapter : Adapter<AdPublicationStatus> {
  /**
   * If the reader yields null for this string, the !! throws NullPointerException instead of
   * producing a status.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AdPublicationStatus = AdPublicationStatus.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AdPublicationStatus,
  ) {
    writer.value(value.rawValue)
  }
}
