/*
 * Describes SellerNotFoundError as an object type implementing the shared Error interface type.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SellerNotFoundError {
  companion object {
    val type = ObjectType.Builder("SellerNotFoundError")
        .interfaces(listOf(Error.type))
        .build()
  }
}
