/*
 * Defines the SellerResult union of three members: PrivateSeller, ProfessionalSeller and
 * SellerNotFoundError object types.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.UnionType

class SellerResult {
  companion object {
    val type = UnionType(
        "SellerResult",
        PrivateSeller.type,
        ProfessionalSeller.type,
        SellerNotFoundError.type
    )
  }
}
