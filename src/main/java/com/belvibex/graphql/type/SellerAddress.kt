/*
 * Exposes the Apollo ObjectType descriptor named SellerAddress, built with no interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SellerAddress {
  companion object {
    val type = ObjectType.Builder("SellerAddress").build()
  }
}
