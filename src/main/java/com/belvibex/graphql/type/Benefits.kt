package com.belvibex.graphql.type

import androidx.test.espresso.contrib.a_2
import com.apollographql.apollo3.api.ObjectType

class Benefits {
  companion object {
    /**
     * The string is the GraphQL schema type name and must match it exactly.
     */
    val type: ObjectType = a_2.e("Benefits")
  }
}
