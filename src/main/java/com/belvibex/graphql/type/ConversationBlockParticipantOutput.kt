/*
 * Holds the Apollo ObjectType descriptor for the ConversationBlockParticipantOutput schema type,
 * built without any interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

/** 
 * Output of "ConversationBlockParticipant" mutation.
 */
class ConversationBlockParticipantOutput {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ConversationBlockParticipantOutput").build()
  }
}
