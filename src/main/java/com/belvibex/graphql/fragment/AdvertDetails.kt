/*
 * Holds an advert's detail data: a typename, attributes data and an Ad that needs complementary
 * data but may lack the other fragments.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class AdvertDetails(
  val __typename: String,
  val ad: Ad,
  val advertAttributesData: AdvertAttributesData,
) : Fragment.Data {
  data class Ad(
    val __typename: String,
    val advertOverviewData: AdvertOverviewData?,
    val advertComplementaryData: AdvertComplementaryData,
    val standData: StandData?,
    val sellerByAdvertData: SellerByAdvertData?,
  )
}
