/*
 * Holds the GraphQL object type descriptor for InboxConversationActionOutput, which declares no
 * interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class InboxConversationActionOutput {
    companion object {
        val type: ObjectType = ObjectType.Builder("InboxConversationActionOutput").build()
    }
}
