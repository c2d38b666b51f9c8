/*
 * Maps ConversationErrorCode wire strings to constants. The companion object's helpers resolve raw
 * strings and list the known codes.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.EnumType

/** 
 * Code of conversation error
 */
enum class ConversationErrorCode(
  val rawValue: String
) {
  USER_RESTRICTED("USER_RESTRICTED"),
  GENERIC("GENERIC"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema list names only USER_RESTRICTED and GENERIC, and UNKNOWN__ is absent from it.
     */
    val type: EnumType = EnumType(
      name = "ConversationErrorCode",
      values = listOf("USER_RESTRICTED", "GENERIC")
    )

    fun knownValues(): Array<ConversationErrorCode> = arrayOf(USER_RESTRICTED, GENERIC)

    /**
     * Any other string, such as "TIMEOUT", resolves to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ConversationErrorCode = ConversationErrorCode.values()
        .firstOrNull { it.rawValue == rawValue } ?: ConversationErrorCode.UNKNOWN__
  }
}
