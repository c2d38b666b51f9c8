/*
 * Converts raw strings to AdvertBadge; since no known values are listed, safeValueOf returns
 * UNKNOWN__ for any input.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.EnumType

public enum class AdvertBadge(
  public val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("AdvertBadge", listOf())

    public fun knownValues(): Array<AdvertBadge> = arrayOf()

    public fun safeValueOf(rawValue: String): AdvertBadge = values().firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
