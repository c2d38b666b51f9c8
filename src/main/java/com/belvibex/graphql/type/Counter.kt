package com.belvibex.graphql.type

import androidx.test.espresso.contrib.a_2
import com.apollographql.apollo3.api.ObjectType

/**
 * Carries no fields; the companion descriptor is its only member.
 */
class Counter {
  companion object {
    val type: ObjectType = a_2.e("Counter")
  }
}
