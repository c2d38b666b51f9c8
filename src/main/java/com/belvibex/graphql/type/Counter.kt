/*
 * Object type descriptor for a counter, built from its name alone.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Counter {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Counter").build()
  }
}
