/*
 * Exposes the Apollo ObjectType descriptor named SellerPackage, built with no interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SellerPackage {
  companion object {
    val type = ObjectType.Builder("SellerPackage").build()
  }
}
