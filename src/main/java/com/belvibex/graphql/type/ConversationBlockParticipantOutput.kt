package com.belvibex.graphql.type

import androidx.test.espresso.contrib.ObjectTypeFactory
import com.apollographql.apollo3.api.ObjectType

/** 
 * Output of "ConversationBlockParticipant" mutation.
 */
class ConversationBlockParticipantOutput {
  companion object {
    /**
     * The name string must match the schema type name exactly.
     */
    val type: ObjectType = ObjectTypeFactory.create("ConversationBlockParticipantOutput")
  }
}
