/*
 * Describes the UserRestricted GraphQL object type, declared as an implementation of the Error
 * interface.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class UserRestricted {
    companion object {
        val type = ObjectType.Builder("UserRestricted")
                .interfaces(listOf(Error.type))
                .build()
    }
}
