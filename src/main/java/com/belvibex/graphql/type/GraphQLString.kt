/*
 * Describes the built-in GraphQL String scalar, with kotlin.String as its Kotlin type name.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
    companion object {
        val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
    }
}
