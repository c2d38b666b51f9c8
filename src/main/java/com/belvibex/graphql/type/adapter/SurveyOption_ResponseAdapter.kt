/*
 * Converts the SurveyOption enum to and from its raw GraphQL string in both directions.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.SurveyOption

object SurveyOption_ResponseAdapter : Adapter<SurveyOption> {
  /**
   * The !! throws if nextString returns null, so only non-null positions may use this; the string
   * is resolved by SurveyOption.safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SurveyOption = SurveyOption.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SurveyOption,
  ) {
    // Writes rawValue, the string form that fromJson reads back.
    writer.value(value.rawValue)
  }
}
