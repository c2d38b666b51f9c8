/*
 * Union type: characteristic lookups yield CatalogCharacteristicValues or a CatalogFetchError,
 * which implements Error.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.UnionType

class CatalogCharacteristicResult {
  companion object {
    val type: UnionType = UnionType("CatalogCharacteristicResult",
        CatalogCharacteristicValues.type, CatalogFetchError.type)
  }
}
