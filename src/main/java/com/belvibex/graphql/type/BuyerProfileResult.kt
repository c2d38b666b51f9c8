/*
 * Union of BuyerProfile with two error members, CategoryNotSupported and BenefitRequiredError,
 * both implementing Error.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.UnionType

class BuyerProfileResult {
  companion object {
    val type: UnionType = UnionType("BuyerProfileResult", BuyerProfile.type,
        CategoryNotSupported.type, BenefitRequiredError.type)
  }
}
