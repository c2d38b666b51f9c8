/*
 * Describes the GraphQL object FinancingTechnicalError, which implements Error and is a member of
 * both financing settings unions.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class FinancingTechnicalError {
    companion object {
        val type: ObjectType = ObjectType.Builder("FinancingTechnicalError")
            .interfaces(listOf(Error.type)).build()
    }
}
