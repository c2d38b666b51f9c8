/*
 * Converts the Currency enum to and from its raw GraphQL string: encoding writes rawValue, and
 * decoding passes the string it reads to Currency.safeValueOf.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.Currency

public object Currency_ResponseAdapter : Adapter<Currency> {
  /**
   * A JSON null makes the !! throw NullPointerException, so this adapter only fits non-null
   * positions.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Currency = Currency.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Currency,
  ) {
    writer.value(value.rawValue)
  }
}
