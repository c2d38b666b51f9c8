/*
 * Reads and writes the AdvertAsCard fragment, whose only field is __typename, as a single required
 * string.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object AdvertAsCardImpl_ResponseAdapter {
  public object AdvertAsCard : Adapter<com.belvibex.graphql.fragment.AdvertAsCard> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.AdvertAsCard {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws from ___typename!!, and names other than __typename are not
      // kept.
      return com.belvibex.graphql.fragment.AdvertAsCard(
        __typename = ___typename!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.AdvertAsCard,
    ) {
      // Only the name and value are written here; the enclosing braces come from whatever wraps
      // this adapter, such as obj().
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
