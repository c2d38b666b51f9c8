/*
 * Declares the GraphQL object type named Viewer as a companion value.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Viewer {
    companion object {
        val type = ObjectType.Builder("Viewer").build()
    }
}
