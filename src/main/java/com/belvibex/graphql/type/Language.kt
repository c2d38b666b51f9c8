package com.belvibex.graphql.type

import com.apollographql.apollo3.api.EnumType

public enum class Language(
  public val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("Language", listOf())

    public fun knownValues(): Array<Language> = arrayOf()

    public fun safeValueOf(rawValue: String): Language = values().firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
