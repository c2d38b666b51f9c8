/*
 * Declares the TaxonomyCategoryResult union, so a result is either a TaxonomyCategory or a
 * TaxonomyFetchError.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.UnionType

class TaxonomyCategoryResult {
  companion object {
    val type: UnionType = UnionType(
      "TaxonomyCategoryResult",
      TaxonomyCategory.type, TaxonomyFetchError.type
    )
  }
}
