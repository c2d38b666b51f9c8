/*
 * Input identifying an advert and its category with an optional price; every field may be left
 * absent.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.Optional

public data class AdvertDetailsInput(
  public val advertID: Optional<String?> = Optional.Absent,
  public val categoryID: Optional<String?> = Optional.Absent,
  public val price: Optional<AdvertPriceInput?> = Optional.Absent,
)
