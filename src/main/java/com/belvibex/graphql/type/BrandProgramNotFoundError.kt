/*
 * Declares the GraphQL object type BrandProgramNotFoundError, listed as implementing the Error
 * interface type.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class BrandProgramNotFoundError {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "BrandProgramNotFoundError").interfaces(listOf(Error.type)).build()
  }
}
