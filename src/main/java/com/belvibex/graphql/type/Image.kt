/*
 * Holds the GraphQL object type descriptor named Image, which has no interfaces.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Image {
    companion object {
        val type: ObjectType = ObjectType.Builder("Image").build()
    }
}
