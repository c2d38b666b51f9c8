/*
 * Declares the GraphQL object type CatalogFetchError, implementing Error; the failure member of
 * CatalogCharacteristicResult.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class CatalogFetchError {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CatalogFetchError").interfaces(listOf(Error.type)).build()
  }
}
