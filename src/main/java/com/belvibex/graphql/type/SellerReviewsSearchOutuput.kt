/*
 * Exposes the schema interface type named SellerReviewsSearchOutuput as a shared companion value
 * for references.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.InterfaceType

public class SellerReviewsSearchOutuput {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder(name = "SellerReviewsSearchOutuput").build()
  }
}
