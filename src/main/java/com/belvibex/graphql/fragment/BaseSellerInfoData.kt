/*
 * Holds a fragment's data: a required id plus an optional name, two string lists, an address
 * object and a list of label/code badges.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

public data class BaseSellerInfoData(
  public val id: String,
  public val name: String?,
  public val phones: List<String>?,
  public val encryptedPhones: List<String>?,
  public val address: Address?,
  public val featuresBadges: List<FeaturesBadge>?,
) : Fragment.Data {
  public data class Address(
    public val address: String?,
    public val postalCode: String?,
  )

  public data class FeaturesBadge(
    public val label: String?,
    public val code: String?,
  )
}
