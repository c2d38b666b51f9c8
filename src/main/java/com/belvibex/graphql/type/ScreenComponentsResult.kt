/*
 * Defines the ScreenComponentsResult union, so a value of it is either ScreenComponentsOutput or
 * ScreenComponentsError.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.UnionType

class ScreenComponentsResult {
  companion object {
    val type = UnionType(
        "ScreenComponentsResult",
        ScreenComponentsOutput.type,
        ScreenComponentsError.type
    )
  }
}
