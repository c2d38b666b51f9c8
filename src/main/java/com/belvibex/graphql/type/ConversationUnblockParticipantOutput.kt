package com.belvibex.graphql.type

import androidx.test.espresso.contrib.a_2
import com.apollographql.apollo3.api.ObjectType

/**
 * No instance members; the companion descriptor is its only content.
 */
class ConversationUnblockParticipantOutput {
  companion object {
    val type: ObjectType = a_2.e("ConversationUnblockParticipantOutput")
  }
}
