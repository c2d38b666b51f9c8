/*
 * Converts raw strings to MoneyType; since no known values are listed, safeValueOf returns
 * UNKNOWN__ for any input.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.EnumType

public enum class MoneyType(
  public val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("MoneyType", listOf())

    public fun knownValues(): Array<MoneyType> = arrayOf()

    public fun safeValueOf(rawValue: String): MoneyType = values().firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
