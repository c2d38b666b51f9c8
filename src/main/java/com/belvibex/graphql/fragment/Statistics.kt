/*
 * Holds the parsed statistics fragment as immutable data classes. The top-level statistics field
 * may be null; inside it, recommendations and averageRatings are required, while firstReview and
 * averageAnswers may be null.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

public data class Statistics(
  public val statistics: Statistics1?,
) : Fragment.Data {
  public data class Statistics1(
    public val __typename: String,
    public val firstReview: FirstReview?,
    public val averageAnswers: AverageAnswers?,
    public val recommendations: Recommendations,
    public val averageRatings: AverageRatings,
  ) {
    // Printed under the GraphQL field's type name
    override fun toString(): String =
      "Statistics(__typename=" + __typename + ", firstReview=" + firstReview + ", averageAnswers=" + averageAnswers +
        ", recommendations=" + recommendations + ", averageRatings=" + averageRatings + ")"
  }

  public data class FirstReview(
    public val date: String?,
  )

  /**
   * The positive list itself is never null, but each entry's value and suffix may be.
   */
  public data class AverageAnswers(
    public val positive: List<Positive>,
  )

  public data class Positive(
    public val value: Double?,
    public val suffix: String?,
  )
}
