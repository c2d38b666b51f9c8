/*
 * Holds the GraphQL object type descriptor for Interests, which is the success member of
 * InterestsResult.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Interests {
    companion object {
        val type: ObjectType = ObjectType.Builder("Interests").build()
    }
}
