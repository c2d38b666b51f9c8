/*
 * Exposes a companion ObjectType for the GraphQL type named User, with no interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class User {
    companion object {
        val type = ObjectType.Builder("User").build()
    }
}
