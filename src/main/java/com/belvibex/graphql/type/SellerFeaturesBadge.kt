/*
 * Exposes the Apollo ObjectType descriptor named SellerFeaturesBadge, built with no interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SellerFeaturesBadge {
  companion object {
    val type = ObjectType.Builder("SellerFeaturesBadge").build()
  }
}
