package com.belvibex.graphql.type

import com.apollographql.apollo3.api.Optional

/** 
 * Input of "ConversationReplyToMessage" mutation
 */
data class ConversationReplyToMessageInput(
  /** 
   * The counter offer
   */
  val counterOffer: Optional<String> = Optional.Absent,
  /** 
   * ID of the offer message being replied to.
   */
  val offerMessageId: String,
  /** 
   * Offer reply decision
   */
  val `decision`: ConversationOfferReply
)
