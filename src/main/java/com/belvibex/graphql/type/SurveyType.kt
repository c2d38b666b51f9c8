/*
 * Converts raw strings to SurveyType; since no known values are listed, safeValueOf returns
 * UNKNOWN__ for any input.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.EnumType

public enum class SurveyType(
  public val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("SurveyType", listOf())

    public fun knownValues(): Array<SurveyType> = arrayOf()

    public fun safeValueOf(rawValue: String): SurveyType = values().firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
