/*
 * Exposes the schema interface type named Error as a companion value.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.InterfaceType

public class Error {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder(name = "Error").build()
  }
}
