/*
 * Holds the GraphQL object type descriptor named HistoryDetails, which has no interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class HistoryDetails {
    companion object {
        val type: ObjectType = ObjectType.Builder("HistoryDetails").build()
    }
}
