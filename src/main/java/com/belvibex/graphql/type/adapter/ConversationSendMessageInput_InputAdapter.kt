/*
 * Writes a ConversationSendMessageInput into the variables JSON of a GraphQL request. This adapter
 * only writes, and decoding throws. Each of the three fields is tested for Optional.Present before
 * its key goes out, so the field name and its value are always written as a pair.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.belvibex.graphql.type.ConversationSendMessageInput

object ConversationSendMessageInput_InputAdapter : Adapter<ConversationSendMessageInput> {
  /**
   * Input objects only travel from client to server, so decoding one is refused with an
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ConversationSendMessageInput = throw IllegalStateException("Input type used in output position")

  /**
   * Every field is optional and written only when Present.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ConversationSendMessageInput,
  ) {
    if (value.body is Optional.Present) {
      writer.name("body")
      // The key is written just before this call, so the optional adapter only emits the unwrapped
      // value.
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.body)
    }
    if (value.conversationId is Optional.Present) {
      writer.name("conversationId")
      StringAdapter.optional().toJson(writer, customScalarAdapters, value.conversationId)
    }
    if (value.attachments is Optional.Present) {
      writer.name("attachments")
      // obj() writes each ApolloFile as a JSON object through ApolloFile_InputAdapter, list()
      // wraps the elements in a JSON array, and optional() unwraps the Present value.
      ApolloFile_InputAdapter.obj().list().optional().toJson(writer, customScalarAdapters, value.attachments)
    }
  }
}
