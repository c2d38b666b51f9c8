/*
 * Maps raw strings to Platform by an exact rawValue match, so only "ANDROID" yields ANDROID and
 * every other string yields UNKNOWN__.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.EnumType

public enum class Platform(
  public val rawValue: String,
) {
  ANDROID("ANDROID"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("Platform", listOf("ANDROID"))

    public fun knownValues(): Array<Platform> = arrayOf(ANDROID)

    public fun safeValueOf(rawValue: String): Platform = values().firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
