/*
 * Declares the schema object type named TaxonomyAttributeCondition for Apollo, with no interfaces
 * set.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TaxonomyAttributeCondition {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "TaxonomyAttributeCondition"
    ).build()
  }
}
