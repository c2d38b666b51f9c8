/*
 * Declares the GraphQL object type named UserLocation as a companion value.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class UserLocation {
    companion object {
        val type = ObjectType.Builder("UserLocation").build()
    }
}
