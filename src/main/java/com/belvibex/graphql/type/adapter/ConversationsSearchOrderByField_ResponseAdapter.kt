/*
 * Converts ConversationsSearchOrderByField, the enum of sort fields for conversation search,
 * between JSON strings and Kotlin values: fromJson resolves the read string with safeValueOf, and
 * toJson writes rawValue.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.ConversationsSearchOrderByField

public object ConversationsSearchOrderByField_ResponseAdapter : Adapter<ConversationsSearchOrderByField> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationsSearchOrderByField {
    val rawValue = reader.nextString()!!
    // The !! throws a NullPointerException when nextString returns null.
    return ConversationsSearchOrderByField.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ConversationsSearchOrderByField,
  ) {
    // The value goes out as its rawValue string.
    writer.value(value.rawValue)
  }
}
