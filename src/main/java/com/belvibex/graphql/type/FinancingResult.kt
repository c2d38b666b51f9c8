/*
 * Describes the GraphQL object FinancingResult, which is registered as implementing the
 * BaseFinancingResult interface.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class FinancingResult {
    companion object {
        val type: ObjectType = ObjectType.Builder("FinancingResult")
            .interfaces(listOf(BaseFinancingResult.type)).build()
    }
}
