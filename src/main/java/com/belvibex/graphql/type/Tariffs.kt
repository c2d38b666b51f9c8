/*
 * Declares the schema object type named Tariffs for Apollo, with no interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Tariffs {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "Tariffs"
    ).build()
  }
}
