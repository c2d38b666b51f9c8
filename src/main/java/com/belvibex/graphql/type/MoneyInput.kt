/*
 * Money input pairing an untyped value with a currency code string.
 */
package com.belvibex.graphql.type



public data class MoneyInput(
  public val value: Any,
  public val currencyCode: String,
)
