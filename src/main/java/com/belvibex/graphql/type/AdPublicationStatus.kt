/*
 * Maps raw strings to a schema enum that lists no known values, so safeValueOf returns UNKNOWN__
 * for every string, including "UNKNOWN__" itself.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.EnumType

public enum class AdPublicationStatus(
  public val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("AdPublicationStatus", listOf())

    public fun knownValues(): Array<AdPublicationStatus> = arrayOf()

    public fun safeValueOf(rawValue: String): AdPublicationStatus = values().firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
