/*
 * Declares UnpaidError as an object type implementing the schema's Error interface.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class UnpaidError {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "UnpaidError")
      .interfaces(listOf(Error.type))
      .build()
  }
}
