/*
 * Exposes a field-less schema descriptor naming the AvgRating object type.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class AvgRating {
    companion object {
        val type: ObjectType = ObjectType.Builder("AvgRating").build()
    }
}
