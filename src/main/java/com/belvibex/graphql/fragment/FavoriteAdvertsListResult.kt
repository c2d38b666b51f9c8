/*
 * Holds one page of advert cards, each tagged with its type name, plus optional limit, offset and
 * hasNext paging data.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

public data class FavoriteAdvertsListResult(
  public val nodes: List<Node>,
  public val pageInfo: PageInfo,
) : Fragment.Data {
  public data class Node(
    public val __typename: String,
    public val advertAsCard: AdvertAsCard,
  )

  public data class PageInfo(
    public val limit: Int?,
    public val offset: Int?,
    public val hasNext: Boolean?,
  )
}
