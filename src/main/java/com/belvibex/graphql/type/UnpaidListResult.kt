/*
 * Defines the UnpaidListResult GraphQL union, whose possible members are the UnpaidList and
 * UnpaidError object types.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.UnionType

class UnpaidListResult {
    companion object {
        val type = UnionType(
                name = "UnpaidListResult",
                UnpaidList.type,
                UnpaidError.type
        )
    }
}
