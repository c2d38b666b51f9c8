/*
 * Declares the schema object type named TaxonomyCategories for Apollo, with no interfaces set.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TaxonomyCategories {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "TaxonomyCategories"
    ).build()
  }
}
