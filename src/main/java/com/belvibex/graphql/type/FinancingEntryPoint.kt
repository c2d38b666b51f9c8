/*
 * Maps raw strings to FinancingEntryPoint by an exact, case-sensitive match on rawValue, so
 * "CALCULATOR" yields CALCULATOR while "calculator" falls back to UNKNOWN__, which knownValues
 * leaves out.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.EnumType

public enum class FinancingEntryPoint(
  public val rawValue: String,
) {
  CALCULATOR("CALCULATOR"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("FinancingEntryPoint", listOf("CALCULATOR"))

    public fun knownValues(): Array<FinancingEntryPoint> = arrayOf(CALCULATOR)

    public fun safeValueOf(rawValue: String): FinancingEntryPoint = values().firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
