/*
 * Describes SellerReviewsOutput as an object type implementing the SellerReviewsSearchOutuput
 * interface type.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SellerReviewsOutput {
  companion object {
    val type = ObjectType.Builder("SellerReviewsOutput")
        .interfaces(listOf(SellerReviewsSearchOutuput.type))
        .build()
  }
}
