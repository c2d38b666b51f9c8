/*
 * Describes the built-in GraphQL Boolean scalar, with kotlin.Boolean as its Kotlin type name.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
    companion object {
        val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
