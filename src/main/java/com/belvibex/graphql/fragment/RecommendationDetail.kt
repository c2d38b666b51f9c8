/*
 * Recommendation data with optional value, label and total, whose fields are non-null.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class RecommendationDetail(
  val value: Double?,
  val label: String?,
  val total: Total?
) : Fragment.Data {
  data class Total(
    val value: Int,
    val suffix: String
  )
}
