/*
 * Exposes the Apollo InterfaceType descriptor named Seller, built with no parent interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class Seller {
  companion object {
    val type = InterfaceType.Builder("Seller")
        .build()
  }
}
