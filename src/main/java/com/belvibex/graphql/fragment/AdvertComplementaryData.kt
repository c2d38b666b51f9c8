/*
 * Immutable Apollo fragment data for an advert, where status and category are always present but
 * description, location and every coordinate or map setting may be null.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import com.belvibex.graphql.type.AdPublicationStatus

data class AdvertComplementaryData(
  val publicationStatus: AdPublicationStatus,
  val category: Category,
  val description: String?,
  val location: Location?
) : Fragment.Data {
  /**
   * Apollo fills onTaxonomyCategory only when __typename matches that fragment's type; otherwise
   * it is null.
   */
  data class Category(
    val __typename: String,
    val onTaxonomyCategory: OnTaxonomyCategory?
  )

  data class OnTaxonomyCategory(
    val id: Int,
    val parentId: Int?
  )

  data class Location(
    val coordinates: Coordinates?,
    val mapConfiguration: MapConfiguration?
  )

  data class Coordinates(
    val lat: Double?,
    val lon: Double?
  )

  data class MapConfiguration(
    val zoom: Int?,
    val radius: Int?
  )
}
