/*
 * Declares the schema object type named TariffTier for Apollo, with no interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TariffTier {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "TariffTier"
    ).build()
  }
}
