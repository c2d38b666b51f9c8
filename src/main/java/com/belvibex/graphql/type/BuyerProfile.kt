package com.belvibex.graphql.type

import androidx.test.espresso.contrib.a_2
import com.apollographql.apollo3.api.ObjectType

class BuyerProfile {
  companion object {
    val type: ObjectType = a_2.e("BuyerProfile")
  }
}
