/*
 * Holds an advert's overview data: id, title, url, photos, badges, and an optional price and
 * brand-program logo. Price and BrandProgram each keep a __typename and a nullable part for one
 * specific type.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class AdvertOverviewData(
  val id: String,
  val title: String?,
  val url: String,
  val photos: List<String>,
  val badges: List<String>?,
  val price: Price?,
  val brandProgram: BrandProgram?,
) : Fragment.Data {
  data class Price(
    val __typename: String,
    val onAdNetGrossPrice: OnAdNetGrossPrice?,
  )

  data class OnAdNetGrossPrice(
    val currencyCode: String?,
    val netMinorAmount: Any?,
    val grossMinorAmount: Any?,
    val isNet: Boolean?,
  )

  data class BrandProgram(
    val __typename: String,
    val onBrandProgram: OnBrandProgram?,
  )

  data class OnBrandProgram(
    val logo: Logo?,
  )

  data class Logo(
    val url: String?,
  )
}
