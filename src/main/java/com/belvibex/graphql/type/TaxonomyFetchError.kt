/*
 * Declares TaxonomyFetchError as an object type implementing the schema's Error interface, used by
 * the taxonomy unions.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TaxonomyFetchError {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "TaxonomyFetchError")
      .interfaces(listOf(Error.type))
      .build()
  }
}
