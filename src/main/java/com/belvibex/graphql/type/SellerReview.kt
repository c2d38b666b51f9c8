/*
 * Describes SellerReview as an object type implementing the ReviewItem interface type.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SellerReview {
  companion object {
    val type = ObjectType.Builder("SellerReview")
        .interfaces(listOf(ReviewItem.type))
        .build()
  }
}
