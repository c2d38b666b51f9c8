/*
 * Review search input wrapping an optional list of code-value filters.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.Optional

public data class SellerReviewsSearchCriteria(
  public val filters: Optional<List<SellerReviewsSearchFilterInput>?> = Optional.Absent,
)
