/*
 * Schema interface type descriptor, built from its name with no interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.InterfaceType

/**
 * Credit type interface
 */
class CreditType {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("CreditType").build()
  }
}
