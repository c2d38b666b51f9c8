/*
 * Exposes the Apollo ObjectType descriptor named SellerRatings, built with no interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SellerRatings {
  companion object {
    val type = ObjectType.Builder("SellerRatings").build()
  }
}
