/*
 * Declares the schema object type named TaxonomyAttribute for Apollo, with no interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TaxonomyAttribute {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "TaxonomyAttribute"
    ).build()
  }
}
