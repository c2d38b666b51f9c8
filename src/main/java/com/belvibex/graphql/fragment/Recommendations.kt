/*
 * Holds a fragment's recommendations as optional positive and negative branches, each carrying a
 * non-null RecommendationDetail, with __typename kept at every level.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

public data class Recommendations(
  public val recommendations: Recommendations_2?,
  public val __typename: String,
) : Fragment.Data {
  public data class Recommendations_2(
    public val positive: Positive?,
    public val negative: Negative?,
    public val __typename: String,
  )

  public data class Positive(
    public val __typename: String,
    public val recommendationDetail: RecommendationDetail,
  )

  public data class Negative(
    public val __typename: String,
    public val recommendationDetail: RecommendationDetail,
  )
}
