/*
 * Describes the GraphQL object type UserNotAllowedError and declares it as implementing the Error
 * interface type.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class UserNotAllowedError {
    companion object {
        val type = ObjectType.Builder("UserNotAllowedError")
                .interfaces(listOf(Error.type))
                .build()
    }
}
