/*
 * Holds the GraphQL object type descriptor named FirstReview, which has no interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class FirstReview {
    companion object {
        val type: ObjectType = ObjectType.Builder("FirstReview").build()
    }
}
