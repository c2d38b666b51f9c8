package com.belvibex.graphql.type

import com.apollographql.apollo3.api.EnumType

public enum class FinancingEntryPoint(
  public val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("FinancingEntryPoint", listOf())

    public fun knownValues(): Array<FinancingEntryPoint> = arrayOf()

    public fun safeValueOf(rawValue: String): FinancingEntryPoint = values().firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
