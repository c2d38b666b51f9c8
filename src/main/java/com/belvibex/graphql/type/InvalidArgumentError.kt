/*
 * Describes the GraphQL object InvalidArgumentError, which is registered as implementing the Error
 * interface.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class InvalidArgumentError {
    companion object {
        val type: ObjectType = ObjectType.Builder("InvalidArgumentError")
            .interfaces(listOf(Error.type)).build()
    }
}
