/*
 * Exposes the schema interface type named ReviewItem as a shared companion value.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.InterfaceType

public class ReviewItem {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder(name = "ReviewItem").build()
  }
}
