/*
 * Declares the schema object type named UniqueCatalogItemCharacteristics for Apollo, with no
 * interfaces set.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class UniqueCatalogItemCharacteristics {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "UniqueCatalogItemCharacteristics"
    ).build()
  }
}
