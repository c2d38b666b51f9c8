/*
 * Price input pairing an untyped value with a currency and a money type.
 */
package com.belvibex.graphql.type



public data class AdvertPriceInput(
  public val value: Any,
  public val currency: Currency,
  public val type: MoneyType,
)
