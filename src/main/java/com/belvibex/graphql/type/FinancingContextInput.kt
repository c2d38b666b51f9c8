/*
 * Context input for financing calls: language, currency and platform are required, while the
 * category, advert and partner ids may each be left absent.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.Optional

public data class FinancingContextInput(
  public val language: Language,
  public val currency: Currency,
  public val platform: Platform,
  public val categoryId: Optional<String?> = Optional.Absent,
  public val advertId: Optional<String?> = Optional.Absent,
  public val partnerId: Optional<String?> = Optional.Absent,
)
