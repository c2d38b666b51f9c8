/*
 * Date custom scalar, mapped to kotlin.Any, so no specific Kotlin type is enforced.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class Date {
  companion object {
    val type: CustomScalarType = CustomScalarType("Date", "kotlin.Any")
  }
}
