/*
 * Holds the GraphQL object type descriptor for HistoryList, which is the success member of the
 * HistoryListResult union.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class HistoryList {
    companion object {
        val type: ObjectType = ObjectType.Builder("HistoryList").build()
    }
}
