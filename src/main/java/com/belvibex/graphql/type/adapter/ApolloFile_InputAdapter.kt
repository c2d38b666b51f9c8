/*
 * Serializes an ApolloFile as an input object with two optional string keys, id and name. Each key
 * is written only when its Optional is Present. Decoding is not supported and throws.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.belvibex.graphql.type.ApolloFile

object ApolloFile_InputAdapter : Adapter<ApolloFile> {
  /**
   * Always throws, because ApolloFile is only ever written into variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ApolloFile = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ApolloFile,
  ) {
    // When both fields are Absent, nothing is written and the result is an empty object. For
    // example, id = Present("x") with name Absent yields only the id key.
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.id)
    }

    // A Present(null) name writes "name": null rather than omitting the key.
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.name)
    }
  }
}
