/*
 * Enumerates the accept, reject and counter replies to an offer, each sent as its rawValue string.
 * UNKNOWN__ stands in for strings that match none of the three.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.EnumType

/** 
 * Conversation offer reply
 */
enum class ConversationOfferReply(
  val rawValue: String
) {
  /** 
   * Accept the offer
   */
  ACCEPT_OFFER("ACCEPT_OFFER"),
  /** 
   * Reject the offer
   */
  REJECT_OFFER("REJECT_OFFER"),
  /** 
   * Counter the offer
   */
  COUNTER_OFFER("COUNTER_OFFER"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "ConversationOfferReply",
      values = listOf("ACCEPT_OFFER", "REJECT_OFFER", "COUNTER_OFFER")
    )

    fun knownValues(): Array<ConversationOfferReply> = arrayOf(ACCEPT_OFFER, REJECT_OFFER,
        COUNTER_OFFER)

    /**
     * The lookup scans every constant, including UNKNOWN__, so "UNKNOWN__" maps to itself and an
     * unmatched string like "IGNORE_OFFER" also yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ConversationOfferReply =
        ConversationOfferReply.values().firstOrNull { it.rawValue == rawValue } ?: ConversationOfferReply.UNKNOWN__
  }
}
