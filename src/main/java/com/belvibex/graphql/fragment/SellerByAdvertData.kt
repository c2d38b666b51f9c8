/*
 * Holds the seller fragment's data: a seller with a required __typename and three nullable parts,
 * one carrying an optional uuid.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class SellerByAdvertData(
  val seller: Seller
) : Fragment.Data {
  data class Seller(
    val `__typename`: String,
    val onPrivateSeller: OnPrivateSeller?,
    val baseSellerInfoData: BaseSellerInfoData?,
    val professionalSellerData: ProfessionalSellerData?
  )

  data class OnPrivateSeller(
    val uuid: String?
  )
}
