/*
 * Converts the ComponentType enum to and from its JSON form: fromJson reads one string and hands
 * it to safeValueOf, and toJson writes the value's rawValue back as a string.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.ComponentType

public object ComponentType_ResponseAdapter : Adapter<ComponentType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ComponentType {
    // The !! throws a NullPointerException if nextString returns null.
    val rawValue = reader.nextString()!!
    return ComponentType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ComponentType,
  ) {
    writer.value(value.rawValue)
  }
}
