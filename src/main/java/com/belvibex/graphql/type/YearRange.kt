/*
 * Declares the GraphQL object type named YearRange as a companion value.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class YearRange {
    companion object {
        val type = ObjectType.Builder("YearRange").build()
    }
}
