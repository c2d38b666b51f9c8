/*
 * Turns ConversationErrorCode values into JSON strings and back: fromJson reads one string and
 * resolves it with safeValueOf, and toJson writes rawValue.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.ConversationErrorCode

public object ConversationErrorCode_ResponseAdapter : Adapter<ConversationErrorCode> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationErrorCode {
    // If nextString returns null, the !! throws a NullPointerException before any lookup.
    val rawValue = reader.nextString()!!
    return ConversationErrorCode.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ConversationErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
