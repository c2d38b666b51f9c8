/*
 * Input for posting an advert: photos and parameters are the only required fields and must be
 * passed even when empty, while every other field defaults to Optional.Absent. Nested parts such
 * as contact, price and location reuse AdvertContactInput, PriceInput and LocationInput, so their
 * own required fields apply once those parts are present.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.Optional

public data class PostingAdvertInput(
  public val id: Optional<String?> = Optional.Absent,
  public val categoryId: Optional<Int?> = Optional.Absent,
  public val newUsed: Optional<NewUsed?> = Optional.Absent,
  public val contact: Optional<AdvertContactInput?> = Optional.Absent,
  public val title: Optional<String?> = Optional.Absent,
  public val description: Optional<String?> = Optional.Absent,
  public val photos: List<ImageInput>,
  public val parameters: List<ParameterInput>,
  public val price: Optional<PriceInput?> = Optional.Absent,
  public val location: Optional<LocationInput?> = Optional.Absent,
  public val standId: Optional<String?> = Optional.Absent,
  public val autoRenew: Optional<String?> = Optional.Absent,
  public val brandProgram: Optional<BrandProgramInput?> = Optional.Absent,
)
