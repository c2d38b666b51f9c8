/*
 * Input for a first message about an advert, where only advertId is required; body, attachments,
 * contact reason, phone number, numeric offer and trade-in details each default to absent, so
 * callers pass only the parts they set.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.Optional

public data class SendFirstMessageInput(
  public val body: Optional<String?> = Optional.Absent,
  public val advertId: String,
  public val attachments: Optional<List<ApolloFile>?> = Optional.Absent,
  public val contactReason: Optional<ContactReason?> = Optional.Absent,
  public val phoneNumber: Optional<String?> = Optional.Absent,
  public val offer: Optional<Double?> = Optional.Absent,
  public val tradeIn: Optional<TradeInDetailsInput?> = Optional.Absent,
)
