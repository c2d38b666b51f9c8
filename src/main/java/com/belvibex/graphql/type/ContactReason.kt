/*
 * Enumerates the ContactReason values, and each constant carries its wire string as rawValue.
 * UNKNOWN__ is a fallback for strings that match no other constant. The companion object exposes
 * the schema EnumType, which lists ten names and leaves out UNKNOWN__, along with the known values
 * and a lookup from raw string to constant.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.EnumType

/** 
 * Contact reason
 */
enum class ContactReason(
  val rawValue: String
) {
  ARRANGE_VIEWING("ARRANGE_VIEWING"),
  ASK_FOR_CHECKUP("ASK_FOR_CHECKUP"),
  /** 
   * I have a different question
   */
  DIFFERENT_QUESTION("DIFFERENT_QUESTION"),
  DISCUSS_DELIVERY("DISCUSS_DELIVERY"),
  /** 
   * Discuss financing options
   */
  DISCUSS_FINANCING("DISCUSS_FINANCING"),
  /** 
   * Make an offer
   */
  MAKE_OFFER("MAKE_OFFER"),
  /** 
   * Want more information
   */
  MORE_INFORMATION("MORE_INFORMATION"),
  /** 
   * Part compatibility
   */
  PARTS_COMPATIBILITY("PARTS_COMPATIBILITY"),
  /** 
   * Part service
   */
  PARTS_SERVICE("PARTS_SERVICE"),
  TRADE_IN("TRADE_IN"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "ContactReason",
      values = listOf("ARRANGE_VIEWING", "ASK_FOR_CHECKUP", "DIFFERENT_QUESTION", "DISCUSS_DELIVERY", "DISCUSS_FINANCING", "MAKE_OFFER", "MORE_INFORMATION", "PARTS_COMPATIBILITY", "PARTS_SERVICE", "TRADE_IN")
    )

    fun knownValues(): Array<ContactReason> = arrayOf(ARRANGE_VIEWING, ASK_FOR_CHECKUP,
        DIFFERENT_QUESTION, DISCUSS_DELIVERY, DISCUSS_FINANCING, MAKE_OFFER, MORE_INFORMATION, PARTS_COMPATIBILITY,
        PARTS_SERVICE, TRADE_IN)

    /**
     * The lookup scans values(), so "UNKNOWN__" maps to itself and an unmatched string such as
     * "CALL_BACK" yields UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): ContactReason = ContactReason.values()
        .firstOrNull { it.rawValue == rawValue } ?: ContactReason.UNKNOWN__
  }
}
