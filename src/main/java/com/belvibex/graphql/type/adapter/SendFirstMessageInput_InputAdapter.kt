/*
 * Serializes a SendFirstMessageInput into the fields of a GraphQL input object, combining one
 * required field with six optional ones. Each optional field is written only when its Optional is
 * Present, so keys keep statement order but may be missing. Nested objects such as attachments and
 * tradeIn go to their own input adapters through obj(), all writing into the same writer. Decoding
 * is refused.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.belvibex.graphql.type.SendFirstMessageInput

object SendFirstMessageInput_InputAdapter : Adapter<SendFirstMessageInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SendFirstMessageInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SendFirstMessageInput,
  ) {
    // For every optional field, Absent omits the key, while Present(null) writes an explicit JSON
    // null through the nullable() step.
    if (value.body is Optional.Present) {
      writer.name("body")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.body)
    }
    // advertId is the one unconditional field and uses the non-null StringAdapter, so it always
    // appears, after body and before attachments.
    writer.name("advertId")
    StringAdapter.toJson(writer, customScalarAdapters, value.advertId)
    if (value.attachments is Optional.Present) {
      writer.name("attachments")
      // attachments is a nullable list whose elements are each encoded as objects by
      // ApolloFile_InputAdapter.
      ApolloFile_InputAdapter.obj().list().nullable().optional().toJson(writer, customScalarAdapters, value.attachments)
    }
    if (value.contactReason is Optional.Present) {
      writer.name("contactReason")
      // A non-null contactReason is handed to ContactReason_ResponseAdapter, while Present(null)
      // becomes JSON null.
      ContactReason_ResponseAdapter.nullable().optional().toJson(writer,
          customScalarAdapters, value.contactReason)
    }
    if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.phoneNumber)
    }
    // offer is a nullable Double, so Present(1500.0) writes "offer": 1500.0 and Absent writes
    // nothing.
    if (value.offer is Optional.Present) {
      writer.name("offer")
      NullableDoubleAdapter.optional().toJson(writer, customScalarAdapters,
          value.offer)
    }
    if (value.tradeIn is Optional.Present) {
      writer.name("tradeIn")
      // tradeIn nests a whole TradeInDetailsInput object, encoded by
      // TradeInDetailsInput_InputAdapter inside this same object.
      TradeInDetailsInput_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.tradeIn)
    }
  }
}
