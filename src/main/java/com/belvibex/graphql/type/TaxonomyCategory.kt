/*
 * Declares the schema object type named TaxonomyCategory for Apollo, with no interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TaxonomyCategory {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "TaxonomyCategory"
    ).build()
  }
}
