/*
 * Exposes the Apollo ObjectType descriptor named ScreenComponentsOutput, built with no interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ScreenComponentsOutput {
  companion object {
    val type = ObjectType.Builder("ScreenComponentsOutput").build()
  }
}
