/*
 * Object type descriptor for current spending items, built from its name.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class CurrentSpendingItem {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CurrentSpendingItem").build()
  }
}
