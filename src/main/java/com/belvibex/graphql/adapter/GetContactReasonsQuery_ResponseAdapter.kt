/*
 * Reads and writes the data payload of the contact reasons query. The payload is one required list
 * under advertGetContactReasons, and ContactReason_ResponseAdapter handles each element of that
 * list.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.belvibex.graphql.GetContactReasonsQuery
import com.belvibex.graphql.type.ContactReason
import com.belvibex.graphql.type.adapter.ContactReason_ResponseAdapter

public object GetContactReasonsQuery_ResponseAdapter {
  public object Data : Adapter<GetContactReasonsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("advertGetContactReasons")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetContactReasonsQuery.Data {
      var _advertGetContactReasons: List<ContactReason>? = null
      // Fields are read until selectName returns something other than 0, which ends parsing of
      // this object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _advertGetContactReasons = ContactReason_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If advertGetContactReasons never appeared, the !! throws a NullPointerException, so a
      // response missing the list fails here instead of producing an empty list.
      return GetContactReasonsQuery.Data(
        advertGetContactReasons = _advertGetContactReasons!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetContactReasonsQuery.Data,
    ) {
      writer.name("advertGetContactReasons")
      ContactReason_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.advertGetContactReasons)
    }
  }
}
