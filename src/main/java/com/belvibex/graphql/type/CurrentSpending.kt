/*
 * Object type descriptor for current spending, built from its name alone.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class CurrentSpending {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CurrentSpending").build()
  }
}
