/*
 * Enum of search ordering values with raw strings; UNKNOWN__ absorbs any server value not in the
 * schema list or knownValues.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class ConversationsSearchOrderByField(
  val rawValue: String
) {
  UNREAD("UNREAD"),
  READ("READ"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ConversationsSearchOrderByField", listOf("UNREAD",
        "READ"))

    fun knownValues(): Array<ConversationsSearchOrderByField> = arrayOf(
        UNREAD,
        READ
    )

    /**
     * Matches rawValue exactly, so "UNREAD" gives UNREAD, while any other string such as
     * "ARCHIVED" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ConversationsSearchOrderByField = values().firstOrNull { it.rawValue == rawValue} ?: UNKNOWN__
  }
}
