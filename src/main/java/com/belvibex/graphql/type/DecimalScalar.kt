/*
 * Decimal custom scalar, mapped to kotlin.Any rather than a numeric type.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class DecimalScalar {
  companion object {
    val type: CustomScalarType = CustomScalarType("DecimalScalar", "kotlin.Any")
  }
}
