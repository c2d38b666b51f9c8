/*
 * Describes the GraphQL object InvalidAdvert, which is registered as implementing the Error
 * interface.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class InvalidAdvert {
    companion object {
        val type: ObjectType = ObjectType.Builder("InvalidAdvert")
            .interfaces(listOf(Error.type)).build()
    }
}
