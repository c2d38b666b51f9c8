/*
 * Paging input for favourites, given as a required offset and limit.
 */
package com.belvibex.graphql.type



public data class FavouritesPagination(
  public val offset: Int,
  public val limit: Int,
)
