/*
 * Reads and writes the ConversationAction enum as a JSON string: fromJson resolves the string
 * through safeValueOf, and toJson emits the constant's rawValue.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.ConversationAction

public object ConversationAction_ResponseAdapter : Adapter<ConversationAction> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationAction {
    // A null from nextString fails here with a NullPointerException because of the !!.
    val rawValue = reader.nextString()!!
    return ConversationAction.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ConversationAction,
  ) {
    writer.value(value.rawValue)
  }
}
