/*
 * DateTime custom scalar, mapped to kotlin.Any with no specific Kotlin type.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class DateTime {
  companion object {
    val type: CustomScalarType = CustomScalarType("DateTime", "kotlin.Any")
  }
}
