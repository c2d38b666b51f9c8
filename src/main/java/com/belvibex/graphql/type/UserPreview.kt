/*
 * Declares the GraphQL object type named UserPreview as a companion value.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class UserPreview {
    companion object {
        val type = ObjectType.Builder("UserPreview").build()
    }
}
