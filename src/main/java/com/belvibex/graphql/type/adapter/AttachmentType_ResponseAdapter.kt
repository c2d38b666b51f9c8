/*
 * Reads and writes the AttachmentType enum through its string form: parsing calls safeValueOf on
 * the string read, and writing emits rawValue.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.AttachmentType

object AttachmentType_ResponseAdapter : Adapter<AttachmentType> {
  /**
   * The !! turns a null string from the reader into a NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AttachmentType = AttachmentType.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AttachmentType,
  ) {
    writer.value(value.rawValue)
  }
}
