/*
 * Search input made of terms, name-value filters and an after value; each part defaults to absent
 * rather than to an explicit null.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.Optional

public data class AdvertSearchCriteria(
  public val searchTerms: Optional<List<String>?> = Optional.Absent,
  public val filters: Optional<List<AdvertSearchFilterInput>?> = Optional.Absent,
  public val after: Optional<String?> = Optional.Absent,
)
