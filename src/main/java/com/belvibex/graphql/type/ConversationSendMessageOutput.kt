package com.belvibex.graphql.type

import androidx.test.espresso.contrib.a_2
import com.apollographql.apollo3.api.ObjectType

/**
 * Carries no data; the companion descriptor is its only member.
 */
class ConversationSendMessageOutput {
  companion object {
    val type: ObjectType = a_2.e("ConversationSendMessageOutput")
  }
}
