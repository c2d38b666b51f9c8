/*
 * Declares the schema object type named TaxonomyAttributeValues for Apollo, with no interfaces
 * set.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TaxonomyAttributeValues {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "TaxonomyAttributeValues"
    ).build()
  }
}
