/*
 * Writes the variables of SavedSearchCreateMutation as JSON, and refuses to read them back. minId
 * and subscriptionKey are written as strings, and filters as an array of name and value objects.
 */
package com.belvibex.savedsearch.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.savedsearch.impl.SavedSearchCreateMutation

public object SavedSearchCreateMutation_VariablesAdapter : Adapter<SavedSearchCreateMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedSearchCreateMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SavedSearchCreateMutation) {
    writer.name("minId")
    StringAdapter.toJson(writer, customScalarAdapters, value.minId)
    writer.name("filters")
    // Each filter becomes one object of the form {"name": ..., "value": ...} inside the array. An
    // empty filters list still writes [] rather than leaving out the key.
    writer.beginArray()
    value.filters.forEach { filter ->
      writer.beginObject()
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, filter.name)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, filter.value)
      writer.endObject()
    }
    writer.endArray()
    writer.name("subscriptionKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.subscriptionKey)
  }
}
