/*
 * Maps the SurveyType enum to and from its raw GraphQL string in both directions.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.SurveyType

object SurveyType_ResponseAdapter : Adapter<SurveyType> {
  /**
   * A null JSON value makes !! throw; otherwise the text is passed to SurveyType.safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SurveyType = SurveyType.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SurveyType,
  ) {
    // Emits rawValue as a bare JSON string, the form fromJson expects.
    writer.value(value.rawValue)
  }
}
