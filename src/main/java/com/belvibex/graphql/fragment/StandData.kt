/*
 * Holds a parsed stand fragment. The stand itself may be null, its __typename is always present,
 * and its onStand details (phones, opening hours and address) are all nullable except id.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class StandData(
  val stand: Stand?,
) : Fragment.Data {
  data class Stand(
    val __typename: String,
    val onStand: OnStand?,
  )

  data class OnStand(
    val id: String,
    val name: String?,
    @Deprecated(message = "use encryptedPhones field instead of phones")
    val phones: List<String>?,
    val encryptedPhones: List<String>?,
    val openingHours: List<OpeningHour>?,
    val location: Location?,
  )

  data class OpeningHour(
    val dayIndex: Int?,
    val openAt: String?,
    val closeAt: String?,
    val isOpen: Boolean?,
  )

  data class Location(
    val address: String?,
  )
}
