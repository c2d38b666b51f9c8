/*
 * Declares the TaxonomyCategoriesResult union, so a result is either TaxonomyCategories or a
 * TaxonomyFetchError.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.UnionType

class TaxonomyCategoriesResult {
  companion object {
    val type: UnionType = UnionType(
      "TaxonomyCategoriesResult",
      TaxonomyCategories.type, TaxonomyFetchError.type
    )
  }
}
