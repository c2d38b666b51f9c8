/*
 * Reads and writes the response to SendFirstMessageMutation. Data holds a nullable
 * sendFirstMessage object, and that object holds only a required id. Both fromJson methods collect
 * matched fields in a selectName loop and build the result once the loop ends, and both toJson
 * methods write the same names back in a fixed order.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.SendFirstMessageMutation

public object SendFirstMessageMutation_ResponseAdapter {
  public object Data : Adapter<SendFirstMessageMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("sendFirstMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendFirstMessageMutation.Data {
      var _sendFirstMessage: SendFirstMessageMutation.SendFirstMessage? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null, or no sendFirstMessage name at all, leaves the result null.
          0 -> _sendFirstMessage = SendFirstMessage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SendFirstMessageMutation.Data(
        sendFirstMessage = _sendFirstMessage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendFirstMessageMutation.Data,
    ) {
      writer.name("sendFirstMessage")
      // The name is always written, and a null value becomes a JSON null through nullable().
      SendFirstMessage.obj().nullable().toJson(writer, customScalarAdapters, value.sendFirstMessage)
    }
  }

  public object SendFirstMessage : Adapter<SendFirstMessageMutation.SendFirstMessage> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendFirstMessageMutation.SendFirstMessage {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing id throws IllegalStateException naming the field, rather than the
      // NullPointerException that !! throws in the other adapters.
      return SendFirstMessageMutation.SendFirstMessage(
        id = _id ?: throw IllegalStateException("Missing field 'id'")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendFirstMessageMutation.SendFirstMessage,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
