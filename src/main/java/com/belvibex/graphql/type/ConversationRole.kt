/*
 * Enumerates the BUYER and SELLER conversation roles by raw string. safeValueOf maps any other
 * string, such as "ADMIN", to UNKNOWN__ instead of throwing.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class ConversationRole(
  val rawValue: String
) {
  BUYER("BUYER"),
  SELLER("SELLER"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "ConversationRole",
      values = listOf("BUYER", "SELLER")
    )

    fun knownValues(): Array<ConversationRole> = arrayOf(BUYER, SELLER)

    fun safeValueOf(rawValue: String): ConversationRole = ConversationRole.values()
        .firstOrNull { it.rawValue == rawValue } ?: ConversationRole.UNKNOWN__
  }
}
