/*
 * Holds message metadata whose shape depends on __typename: an offer branch with an amount and
 * decision ids, or a vehicle branch with identification fields and a value amount.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

public data class MessageMetadata(
  public val __typename: String,
  public val onUserOfferMetadata: OnUserOfferMetadata?,
  public val onVehicleInformation: OnVehicleInformation?,
) : Fragment.Data {
  /**
   * Amount and Amount1 carry the same two fields in a different order. value is typed Any?, so
   * callers must check its runtime type before treating it as a number.
   */
  public data class Amount(
    public val currencyCode: kotlin.String?,
    public val value: kotlin.Any?,
  )

  public data class Amount1(
    public val value: kotlin.Any?,
    public val currencyCode: kotlin.String?,
  )

  public data class Offer(
    public val amount: Amount,
  )

  public data class Value(
    public val amount: Amount1,
  )

  public data class OnVehicleInformation(
    public val vin: kotlin.String?,
    public val registrationPlate: kotlin.String?,
    public val year: kotlin.String?,
    public val make: kotlin.String?,
    public val model: kotlin.String?,
    public val fuelType: kotlin.String?,
    public val month: kotlin.String?,
    public val mileage: kotlin.Int?,
    public val value: Value?,
  )

  public data class OnUserOfferMetadata(
    public val offer: Offer?,
    public val offerReplyMessageId: kotlin.String?,
    public val offerDecision: kotlin.String?,
    public val offerMessageId: kotlin.String?,
  )
}
