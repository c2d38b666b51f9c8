/*
 * Message-sending input whose fields all default to Optional.Absent, so unset fields are omitted.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.Optional

data class ConversationSendMessageInput(
  val body: Optional<String> = Optional.Absent,
  val conversationId: Optional<String> = Optional.Absent,
  val attachments: Optional<List<ApolloFile>> = Optional.Absent
)
