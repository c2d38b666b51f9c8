/*
 * Declares the GraphQL object type CatalogCharacteristicValues, the success member of
 * CatalogCharacteristicResult.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class CatalogCharacteristicValues {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CatalogCharacteristicValues").build()
  }
}
