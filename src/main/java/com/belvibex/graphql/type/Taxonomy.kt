/*
 * Declares the schema object type named Taxonomy for Apollo, with no interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Taxonomy {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "Taxonomy"
    ).build()
  }
}
