package com.belvibex.graphql.type

import androidx.test.espresso.contrib.a_2
import com.apollographql.apollo3.api.ObjectType

/**
 * Holds no data itself; only the companion descriptor is declared.
 */
class CurrentSpendingItem {
  companion object {
    val type: ObjectType = a_2.e("CurrentSpendingItem")
  }
}
