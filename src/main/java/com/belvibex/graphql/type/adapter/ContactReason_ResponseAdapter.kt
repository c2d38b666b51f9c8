/*
 * Maps the ContactReason GraphQL enum between JSON strings and Kotlin values: fromJson passes the
 * string it reads to safeValueOf, and toJson writes the value's rawValue.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.ContactReason

public object ContactReason_ResponseAdapter : Adapter<ContactReason> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactReason {
    // The !! throws a NullPointerException when nextString yields null.
    val rawValue = reader.nextString()!!
    return ContactReason.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContactReason,
  ) {
    writer.value(value.rawValue)
  }
}
