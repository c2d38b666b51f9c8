/*
 * Input whose id defaults to Absent, meaning omitted rather than sent as null.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.Optional

data class BrandProgramInput(
  val id: Optional<String?> = Optional.Absent
)
