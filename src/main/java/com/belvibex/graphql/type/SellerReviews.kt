/*
 * Exposes the Apollo ObjectType descriptor named SellerReviews, built with no interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SellerReviews {
  companion object {
    val type = ObjectType.Builder("SellerReviews").build()
  }
}
