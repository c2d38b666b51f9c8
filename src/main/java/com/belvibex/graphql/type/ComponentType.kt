/*
 * Enum for GraphQL ComponentType; UNKNOWN__ sits outside the schema list and knownValues,
 * absorbing unrecognised server strings.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class ComponentType(
  val rawValue: String
) {
  GROUP("GROUP"),
  SINGLE("SINGLE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ComponentType", listOf("GROUP", "SINGLE"))

    fun knownValues(): Array<ComponentType> = arrayOf(GROUP, SINGLE)

    /**
     * Case-sensitive match, so "group" falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ComponentType = values().firstOrNull { it.rawValue == rawValue
        } ?: UNKNOWN__
  }
}
