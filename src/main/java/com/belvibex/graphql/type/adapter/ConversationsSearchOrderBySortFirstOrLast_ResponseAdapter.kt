/*
 * Reads and writes the ConversationsSearchOrderBySortFirstOrLast enum as a JSON string: fromJson
 * looks up the read string through safeValueOf, and toJson emits the constant's rawValue.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.ConversationsSearchOrderBySortFirstOrLast

public object ConversationsSearchOrderBySortFirstOrLast_ResponseAdapter : Adapter<ConversationsSearchOrderBySortFirstOrLast> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationsSearchOrderBySortFirstOrLast {
    // A null from nextString fails here with a NullPointerException.
    val rawValue = reader.nextString()!!
    return ConversationsSearchOrderBySortFirstOrLast.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ConversationsSearchOrderBySortFirstOrLast,
  ) {
    // Only the rawValue string is written, with no surrounding object.
    writer.value(value.rawValue)
  }
}
