/*
 * Describes the ScreenComponentsError object type, which implements the shared Error interface
 * type declared elsewhere.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ScreenComponentsError {
  companion object {
    val type = ObjectType.Builder("ScreenComponentsError")
        .interfaces(listOf(Error.type))
        .build()
  }
}
