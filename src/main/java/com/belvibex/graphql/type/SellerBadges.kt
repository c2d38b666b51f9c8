/*
 * Exposes the Apollo ObjectType descriptor named SellerBadges, built with no interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SellerBadges {
  companion object {
    val type = ObjectType.Builder("SellerBadges").build()
  }
}
