/*
 * Converts raw strings to SurveyOption; since no known values are listed, safeValueOf returns
 * UNKNOWN__ for any input.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.EnumType

public enum class SurveyOption(
  public val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("SurveyOption", listOf())

    public fun knownValues(): Array<SurveyOption> = arrayOf()

    public fun safeValueOf(rawValue: String): SurveyOption = values().firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
