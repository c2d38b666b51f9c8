/*
 * Writes an AdvertContactInput as GraphQL input-object fields in the order person, email, phone.
 * Reading is rejected by throwing. Only email is mandatory; the other two keys appear only when
 * their Optional is Present.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.belvibex.graphql.type.AdvertContactInput

object AdvertContactInput_InputAdapter : Adapter<AdvertContactInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AdvertContactInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AdvertContactInput,
  ) {
    // person is skipped when Absent. When it is Present(null), the key is written with a JSON null
    // value.
    if (value.person is Optional.Present) {
      writer.name("person")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.person)
    }

    // email is a non-null String and is always emitted, so every serialized contact carries this
    // key.
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)

    // For example, phone = Absent with person = Present("a") produces only the person and email
    // keys.
    if (value.phone is Optional.Present) {
      writer.name("phone")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.phone)
    }
  }
}
