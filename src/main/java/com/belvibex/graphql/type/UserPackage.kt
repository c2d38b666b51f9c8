/*
 * Declares the GraphQL object type named UserPackage as a companion value.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class UserPackage {
    companion object {
        val type = ObjectType.Builder("UserPackage").build()
    }
}
