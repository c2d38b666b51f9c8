/*
 * Declares the schema object type named Tariff for Apollo, with no interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Tariff {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "Tariff"
    ).build()
  }
}
