/*
 * Maps raw strings to Language by scanning the entries for an exact rawValue match, so "RO" yields
 * RO, but "ro" or any other string yields UNKNOWN__, which knownValues excludes.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.EnumType

public enum class Language(
  public val rawValue: String,
) {
  PL("PL"),
  RO("RO"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("Language", listOf("PL", "RO"))

    public fun knownValues(): Array<Language> = arrayOf(PL, RO)

    public fun safeValueOf(rawValue: String): Language = values().firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
