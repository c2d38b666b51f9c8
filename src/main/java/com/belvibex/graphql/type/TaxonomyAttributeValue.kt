/*
 * Declares the schema object type named TaxonomyAttributeValue for Apollo, with no interfaces set.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TaxonomyAttributeValue {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "TaxonomyAttributeValue"
    ).build()
  }
}
