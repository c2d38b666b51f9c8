/*
 * Declares the schema object type named Total for Apollo, with no interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Total {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "Total"
    ).build()
  }
}
