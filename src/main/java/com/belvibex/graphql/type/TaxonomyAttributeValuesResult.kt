/*
 * Declares the TaxonomyAttributeValuesResult union, so a result is either attribute values or a
 * TaxonomyFetchError.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.UnionType

class TaxonomyAttributeValuesResult {
  companion object {
    val type: UnionType = UnionType(
      "TaxonomyAttributeValuesResult",
      TaxonomyAttributeValues.type, TaxonomyFetchError.type
    )
  }
}
