/*
 * Converts the conversationSendMessage mutation result between JSON and its Kotlin model, in both
 * directions. Data reads the one top-level field and passes its object to ConversationSendMessage,
 * which keeps only __typename. toJson walks the same path in reverse, writing one name and value
 * at each level.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.ConversationSendMessageMutation

public object ConversationSendMessageMutation_ResponseAdapter {
  public object Data : Adapter<ConversationSendMessageMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("conversationSendMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConversationSendMessageMutation.Data {
      // Stays null if the response omits the field or sends JSON null, and Data is then built with
      // a null result rather than failing.
      var _conversationSendMessage: ConversationSendMessageMutation.ConversationSendMessage? = null

      while (true) {
        // selectName returns the index in RESPONSE_NAMES of the next known field and -1 once the
        // object has no more fields, which ends the loop. Fields not in the list are passed over.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _conversationSendMessage =
              ConversationSendMessage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ConversationSendMessageMutation.Data(
        conversationSendMessage = _conversationSendMessage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ConversationSendMessageMutation.Data,
    ) {
      writer.name("conversationSendMessage")
      // toJson writes only the name and value. Opening and closing the enclosing object is left to
      // the obj() wrapper or the caller.
      ConversationSendMessage.obj().nullable().toJson(writer, customScalarAdapters, value.conversationSendMessage)
    }
  }

  public object ConversationSendMessage : Adapter<ConversationSendMessageMutation.ConversationSendMessage> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConversationSendMessageMutation.ConversationSendMessage {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike the nullable result above, __typename is required. An object without it throws
      // IllegalStateException instead of producing a partial model.
      return ConversationSendMessageMutation.ConversationSendMessage(
        __typename = ___typename ?: throw IllegalStateException("Missing field '__typename'")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ConversationSendMessageMutation.ConversationSendMessage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
