/*
 * Holds a professional seller's profile as Apollo fragment data; every field, nested field and
 * list is nullable, so readers must handle absence at each level.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class ProfessionalSellerData (
  val uuid: String?,
  val logo: Logo?,
  val serviceOptions: List<ServiceOption>?,
  val websiteUrl: String?,
  val dealerAdsUrl: String?,
  val businessName: String?,
  val benefits: List<String>?,
  val dealerPackage: DealerPackage?,
  val openingHours: List<OpeningHour>?,
) : Fragment.Data {
  data class Logo(
    val url: String?,
  )

  data class ServiceOption(
    val code: String?,
    val label: String?,
    val url: String?,
  )

  data class DealerPackage(
    val badgeUrl: String?,
  )

  /**
   * Times stay unparsed strings; dayIndex carries no stated range or start day.
   */
  data class OpeningHour(
    val dayIndex: Int?,
    val openAt: String?,
    val closeAt: String?,
    val isOpen: Boolean?,
  )
}
