/*
 * Apollo fragment data that reaches financing settings through an ad, whose financing may be null.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class FinancingData(
  val ad: Ad
) : Fragment.Data {
  data class Ad(
    val financing: Financing?
  )

  data class Financing(
    val __typename: String,
    val financingSettingsData: FinancingSettingsData
  )
}
