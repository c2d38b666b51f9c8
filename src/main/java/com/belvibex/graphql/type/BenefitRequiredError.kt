/*
 * Declares the GraphQL object type BenefitRequiredError, listed as implementing the Error
 * interface type.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class BenefitRequiredError {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "BenefitRequiredError").interfaces(listOf(Error.type)).build()
  }
}
