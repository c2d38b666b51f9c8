/*
 * One review search filter, given as a required code and value.
 */
package com.belvibex.graphql.type



public data class SellerReviewsSearchFilterInput(
  public val code: String,
  public val value: String,
)
