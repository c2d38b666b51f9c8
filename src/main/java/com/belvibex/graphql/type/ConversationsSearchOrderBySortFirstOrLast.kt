package com.belvibex.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Sort criteria, either FIRST or LAST field value.
 */
enum class ConversationsSearchOrderBySortFirstOrLast(
  val rawValue: String
) {
  FIRST("FIRST"),
  LAST("LAST"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is left out here and in knownValues(), so it is not a declared value.
     */
    val type: EnumType = EnumType("ConversationsSearchOrderBySortFirstOrLast", listOf("FIRST",
        "LAST"))

    fun knownValues(): Array<ConversationsSearchOrderBySortFirstOrLast> = arrayOf(
        FIRST,
        LAST
    )

    /**
     * Case-sensitive: "last" or any unlisted string maps to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ConversationsSearchOrderBySortFirstOrLast =
        values().firstOrNull { it.rawValue == rawValue} ?: UNKNOWN__
  }
}
