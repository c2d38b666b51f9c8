package com.belvibex.graphql.type

import com.apollographql.apollo3.api.EnumType

/** 
 * Conversation action
 */
enum class ConversationAction(
  val rawValue: String
) {
  /** 
   * Archive this conversation
   */
  ARCHIVE("ARCHIVE"),
  RESTORE("RESTORE"),
  /** 
   * Delete the conversation
   */
  DELETE("DELETE"),
  /** 
   * Mark the conversation as read
   */
  MARK_READ("MARK_READ"),
  /** 
   * Mark the Item as favorite
   */
  MARK_AS_FAVORITE("MARK_AS_FAVORITE"),
  /** 
   * Remove the ad as favorite
   */
  REMOVE_FROM_FAVORITES("REMOVE_FROM_FAVORITES"),
  /**
   * Result for unmatched raw values. It is absent from type.values and knownValues().
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "ConversationAction",
      values = listOf("ARCHIVE", "RESTORE", "DELETE", "MARK_READ", "MARK_AS_FAVORITE", "REMOVE_FROM_FAVORITES")
    )

    /**
     * Excludes UNKNOWN__ and must stay in step with the list in type.
     */
    fun knownValues(): Array<ConversationAction> = arrayOf(ARCHIVE, RESTORE, DELETE, MARK_READ,
        MARK_AS_FAVORITE, REMOVE_FROM_FAVORITES)

    /**
     * Scans every constant, so both "UNKNOWN__" and any unmatched string return UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ConversationAction = ConversationAction.values()
        .firstOrNull { it.rawValue == rawValue } ?: ConversationAction.UNKNOWN__
  }
}
