/*
 * Input naming an administrative level by a required id; the name stays absent unless given.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.Optional

public data class AdministrativeLevelInput(
  public val id: Int,
  public val name: Optional<String?> = Optional.Absent,
)
