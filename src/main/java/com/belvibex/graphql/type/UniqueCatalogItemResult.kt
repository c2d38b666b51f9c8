/*
 * Declares the UniqueCatalogItemResult union, so a result is either item characteristics or a
 * CatalogFetchError.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.UnionType

class UniqueCatalogItemResult {
  companion object {
    val type: UnionType = UnionType(
      "UniqueCatalogItemResult",
      UniqueCatalogItemCharacteristics.type, CatalogFetchError.type
    )
  }
}
