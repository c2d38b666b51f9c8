/*
 * Price input in which amount and isNegotiable are required, while includeVat and isNet may be
 * left absent.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.Optional

public data class PriceInput(
  public val amount: MoneyInput,
  public val includeVat: Optional<Boolean?> = Optional.Absent,
  public val isNet: Optional<Boolean?> = Optional.Absent,
  public val isNegotiable: Boolean,
)
