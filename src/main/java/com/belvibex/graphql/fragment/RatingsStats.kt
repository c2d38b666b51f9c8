/*
 * Holds the parsed result of a ratings fragment as a nested, mostly nullable tree: ratings, then
 * statistics, which groups a total, a recommendation, an average and a list of detailed ratings.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Fragment

public data class RatingsStats(
  public val ratings: Ratings?,
) : Fragment.Data {
  public data class Ratings(
    public val statistics: Statistics?,
  )

  public data class Statistics(
    public val total: Total?,
    public val recommend: Recommend?,
    public val avgRating: AvgRating?,
    public val detailedRating: List<DetailedRating?>?,
  )

  /**
   * Total is the only class here whose fields are non-null.
   */
  public data class Total(
    public val value: Int,
    public val suffix: String,
  )

  public data class Recommend(
    public val suffix: String?,
    public val label: String?,
    public val value: Double?,
  )

  public data class AvgRating(
    public val label: String?,
    public val value: Double?,
  )

  public data class DetailedRating(
    public val label: String?,
    public val value: Double?,
  )
}
