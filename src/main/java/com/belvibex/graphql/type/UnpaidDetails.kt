/*
 * Declares the schema object type named UnpaidDetails for Apollo, with no interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class UnpaidDetails {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "UnpaidDetails"
    ).build()
  }
}
