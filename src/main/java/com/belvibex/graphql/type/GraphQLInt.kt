/*
 * Describes the built-in GraphQL Int scalar, with kotlin.Int as its Kotlin type name.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
    companion object {
        val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
    }
}
