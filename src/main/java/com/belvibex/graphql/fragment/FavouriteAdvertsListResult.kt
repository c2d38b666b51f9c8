/*
 * Carries an Apollo fragment result: a list of string nodes and a total count wrapped in its own
 * nested type.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class FavouriteAdvertsListResult(
  val nodes: List<String>,
  val totalCount: TotalCount
) : Fragment.Data {
  data class TotalCount(
    val value: Int
  )
}
