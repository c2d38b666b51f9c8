/*
 * Declares the GraphQL interface type Buyer, built without any parent interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class Buyer {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Buyer").build()
  }
}
