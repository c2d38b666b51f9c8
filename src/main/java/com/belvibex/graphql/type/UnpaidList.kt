/*
 * Declares the GraphQL object type named UnpaidList as a companion value.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class UnpaidList {
    companion object {
        val type = ObjectType.Builder("UnpaidList").build()
    }
}
