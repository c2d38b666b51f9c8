/*
 * Parameter input with an optional key and a required value list whose items may be null.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.Optional

public data class ParameterInput(
  public val key: Optional<String?> = Optional.Absent,
  public val values: List<ParameterValueInput?>,
)
