/*
 * Exposes the Apollo ObjectType descriptor named SellerRatingStatistic, built with no interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SellerRatingStatistic {
  companion object {
    val type = ObjectType.Builder("SellerRatingStatistic").build()
  }
}
