/*
 * Maps raw strings to NewUsed by an exact rawValue match: "NEW" and "USED" resolve to their
 * entries, while "new" or anything else yields UNKNOWN__.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.EnumType

public enum class NewUsed(
  public val rawValue: String,
) {
  NEW("NEW"),
  USED("USED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("NewUsed", listOf("NEW", "USED"))

    public fun knownValues(): Array<NewUsed> = arrayOf(NEW, USED)

    public fun safeValueOf(rawValue: String): NewUsed = values().firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
