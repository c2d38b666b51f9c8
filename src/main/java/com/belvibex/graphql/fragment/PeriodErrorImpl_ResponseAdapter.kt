/*
 * Reads and writes the PeriodError fragment as the JSON keys "message" and "errorCode", both
 * nullable strings. fromJson fills local variables until selectName stops matching a listed key,
 * then builds the data class. toJson writes the same keys without opening an object, so the caller
 * must already be inside one.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PeriodErrorImpl_ResponseAdapter {
  object PeriodError : Adapter<com.belvibex.graphql.fragment.PeriodError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.PeriodError {
      var _message: String? = null
      var _errorCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key absent from the response leaves its field null rather than failing.
      return com.belvibex.graphql.fragment.PeriodError(
        message = _message,
        errorCode = _errorCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.PeriodError
    ) {
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("errorCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
    }

    /**
     * The positions in this list are the indices 0 and 1 that fromJson matches.
     */
    val RESPONSE_NAMES: List<String> = listOf("message", "errorCode")
  }
}
