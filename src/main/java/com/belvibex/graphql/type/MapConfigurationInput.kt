/*
 * Optional zoom and radius doubles for a map, both absent by default.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.Optional

public data class MapConfigurationInput(
  public val zoom: Optional<Double?> = Optional.Absent,
  public val radius: Optional<Double?> = Optional.Absent,
)
