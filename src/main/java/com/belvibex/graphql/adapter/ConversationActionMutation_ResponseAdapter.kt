/*
 * Reads and writes the JSON response of ConversationActionMutation. Data holds an optional
 * inboxConversationAction, which holds optional lists of ids and of Error entries, and each Error
 * has an optional message. Each fromJson walks its object with selectName and keeps only the keys
 * in its RESPONSE_NAMES. Each toJson writes those keys in the same order, using obj() for the
 * nested objects. No field uses !!, so missing keys yield nulls and never exceptions.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.ConversationActionMutation

public object ConversationActionMutation_ResponseAdapter {
  public object Data : Adapter<ConversationActionMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("inboxConversationAction")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConversationActionMutation.Data {
      // Stays null if the key is absent or holds a JSON null.
      var _inboxConversationAction: ConversationActionMutation.InboxConversationAction? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _inboxConversationAction =
              InboxConversationAction.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return ConversationActionMutation.Data(
        inboxConversationAction = _inboxConversationAction
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ConversationActionMutation.Data
    ) {
      writer.name("inboxConversationAction")
      InboxConversationAction.obj().nullable().toJson(writer, customScalarAdapters,
          value.inboxConversationAction)
    }
  }

  public object InboxConversationAction :
      Adapter<ConversationActionMutation.InboxConversationAction> {
    public val RESPONSE_NAMES: List<String> = listOf("ids", "errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConversationActionMutation.InboxConversationAction {
      var _ids: List<String>? = null
      var _errors: List<ConversationActionMutation.Error?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The ids list may be null as a whole, but its entries are read with the non-null
          // StringAdapter.
          0 -> _ids = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // Both the list and its entries may be null; for example, [null, {"message": "x"}] gives
          // a two-element list whose first element is null.
          1 -> _errors =
              Error.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return ConversationActionMutation.InboxConversationAction(
        ids = _ids,
        errors = _errors
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ConversationActionMutation.InboxConversationAction
    ) {
      writer.name("ids")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.ids)
      // Both keys are always written, with a JSON null for a null list.
      writer.name("errors")
      Error.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.errors)
    }
  }

  public object Error : Adapter<ConversationActionMutation.Error> {
    public val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConversationActionMutation.Error {
      var _message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null message still produces an Error, with message set to null.
          0 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ConversationActionMutation.Error(
        message = _message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ConversationActionMutation.Error
    ) {
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
