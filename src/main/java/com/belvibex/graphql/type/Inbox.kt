/*
 * Holds the GraphQL object type descriptor named Inbox, which has no interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Inbox {
    companion object {
        val type: ObjectType = ObjectType.Builder("Inbox").build()
    }
}
